/*
 * Click listener for the live guest-setting dialog, where each kind maps one button to one change
 * on the dialog's binding. Kinds 0 to 3 select none, one, two or three guest slots. Kind 4 turns
 * the mode off and kind 5 turns it on. The fragment is cast on every click, so it must be a
 * LiveGuestSettingDialogFragment.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.live.LiveGuestSettingDialogFragment;

import app.ui.slot.SlotLayout;

public final class LiveGuestSettingClickListener implements View.OnClickListener {

  public final int kind;
  public final Object fragment;

  public LiveGuestSettingClickListener(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        // Each guest case passes one SlotLayout constant; for example, kind 2 sets TWO_GUEST.
        LiveGuestSettingDialogFragment.bindingOf((LiveGuestSettingDialogFragment) this.fragment).setGuestCount(SlotLayout.NO_GUEST);
        break;
      case 1:
        LiveGuestSettingDialogFragment.bindingOf((LiveGuestSettingDialogFragment) this.fragment).setGuestCount(SlotLayout.ONE_GUEST);
        break;
      case 2:
        LiveGuestSettingDialogFragment.bindingOf((LiveGuestSettingDialogFragment)
            this.fragment).setGuestCount(SlotLayout.TWO_GUEST);
        break;
      case 3:
        LiveGuestSettingDialogFragment.bindingOf((LiveGuestSettingDialogFragment)
            this.fragment).setGuestCount(SlotLayout.THREE_GUEST);
        break;
      case 4:
        LiveGuestSettingDialogFragment.bindingOf((LiveGuestSettingDialogFragment)
            this.fragment).setModeEnabled(false);
        break;
      case 5:
        LiveGuestSettingDialogFragment.bindingOf((LiveGuestSettingDialogFragment)
            this.fragment).setModeEnabled(true);
        break;
      default:
        // Kinds outside 0 to 5 throw NullPointerException.
        throw null;
    }
  }
}
