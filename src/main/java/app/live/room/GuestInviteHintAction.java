/*
 * Kotlin no-argument lambda that shows the guest-invite hint toast unless hints are disabled or an
 * invitation is already in progress. It always returns Unit.
 */
package app.live.room;

import android.content.Context;

import com.obbetra.bora.R;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class GuestInviteHintAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LiveRoomLoginAction owner;

    @Override
    public Object invoke() {
        if (!this.owner.fragment.getHintState().hintDisabled && !this.owner.fragment.getInviteState().isInviting()) {
            Context context = this.owner.fragment.getContext();
            // The context is null when the fragment is not attached, and then no toast is shown.
            if (context != null) {
                FormatUtils.showToast(context, R.string.guest_invite_hint_toast);
            }
        }

        return kotlin.Unit.INSTANCE;
    }

    public GuestInviteHintAction(LiveRoomLoginAction owner) {
        super(0);
        this.owner = owner;
    }
}
