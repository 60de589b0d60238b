/*
 * Opens the invite-guest dialog on the live room fragment with the given slot focused first,
 * unless that dialog is already showing. The slot index reaches the dialog as the initialFocusSlot
 * argument in its bundle.
 */
package app.live.room;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obbetra.bora.ui.live.InviteGuestDialogFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowInviteGuestAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final int slot;
    public final LiveRoomFragment fragment;

    public ShowInviteGuestAction(int i, LiveRoomFragment liveRoomFragment, Observable observable) {
        super(0);
        this.slot = i;
        this.fragment = liveRoomFragment;
    }

    @Override
    public Unit invoke() {
        // The tag lookup stops repeated calls from stacking a second dialog. It only works while
        // the same tag string is used in the show call below.
        if (this.fragment.getChildFragmentManager().findFragmentByTag("InviteGuestDialogFragment") == null) {
            InviteGuestDialogFragment.Companion companion = InviteGuestDialogFragment.Companion;
            int slot = this.slot;
            if (companion == null) {
                throw null;
            }
            InviteGuestDialogFragment dialog = new InviteGuestDialogFragment();
            // For example, slot 2 produces a bundle with initialFocusSlot = 2.
            Pair[] pairs = new Pair[1];
            Integer integer = slot;
            pairs[0] = new Pair<>("initialFocusSlot", integer);
            dialog.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            if (childFragmentManager == null) {
                throw null;
            }
            // Shown on the child fragment manager, where the tag lookup above searches, so the
            // dialog belongs to this fragment.
            dialog.show(childFragmentManager, "InviteGuestDialogFragment");
        }
        return Unit.INSTANCE;
    }
}
