/*
 * Click handler for the notice dialog. When the fragment still has an activity, it hands a
 * NoticeSubmitAction call to LoginManager.runIfLoggedIn, passing the activity's fragment manager.
 */
package app.live.room;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.ui.live.NoticeDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoticeDialogClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final NoticeDialogFragment fragment;

    public NoticeDialogClickListener(NoticeDialogFragment noticeDialogFragment) {
        super(1);
        this.fragment = noticeDialogFragment;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        FragmentActivity activity = this.fragment.getActivity();
        // Without an activity there is no fragment manager to pass, so the click does nothing.
        if (activity != null) {
            NoticeSubmitAction action = new NoticeSubmitAction(this);
            com.obbetra.bora.common.login.LoginManager.INSTANCE.runIfLoggedIn(activity.getSupportFragmentManager(), null, () -> action.invoke(activity));
        }
        return Unit.INSTANCE;
    }
}
