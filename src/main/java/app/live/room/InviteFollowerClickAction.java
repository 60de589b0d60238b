/*
 * One-argument Kotlin function for a view click that dismisses the held invite-follower dialog and
 * returns Unit.
 */
package app.live.room;

import android.view.View;

import com.obbetra.bora.ui.live.LiveInviteFollowerDialogFragment;

public final class InviteFollowerClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LiveInviteFollowerDialogFragment fragment;

    public InviteFollowerClickAction(LiveInviteFollowerDialogFragment liveInviteFollowerDialogFragment) {
        super(1);
        this.fragment = liveInviteFollowerDialogFragment;
    }

    @Override
    public kotlin.Unit invoke(View obj) {
        // A null view throws a NullPointerException before the dialog is touched.
        if ((View) obj == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe();
            throw null;
        }
        this.fragment.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
