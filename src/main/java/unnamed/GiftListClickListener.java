/*
 * Routes clicks in GiftListDialogFragment by kind. Kind 1 opens the store. Kind 2 asks the view
 * model to select, as receiver, the participant of the slot currently selected in
 * getSlotViewModel2(). Kind 0 does nothing when getActivity() is null; otherwise it calls w(false,
 * false) unless b.P0 returns true for that activity and the binding's root view. Every branch
 * casts target to GiftListDialogFragment, and any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import j.h.a.d.f.n.t.b;

public final class GiftListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GiftListClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                GiftListDialogFragment.openStore((GiftListDialogFragment) this.target);
            } else if (kind == 2) {
                GiftListDialogFragment.viewModelOf((GiftListDialogFragment) this.target).selectReceiver(((GiftListDialogFragment) this.target).getSlotViewModel2().getSelectedSlot().getParticipant());
            } else {
                throw null;
            }
        } else {
            FragmentActivity activity = ((GiftListDialogFragment) this.target).getActivity();
            if (activity != null) {
                View root = GiftListDialogFragment.bindingOf((GiftListDialogFragment) this.target).root;
                if (!b.P0(activity, root, 0, 2)) {
                    ((GiftListDialogFragment) this.target).w(false, false);
                }
            }
        }
    }
}
