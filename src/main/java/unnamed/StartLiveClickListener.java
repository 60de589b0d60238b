/*
 * Click listener on the start-live screen, with one behavior per kind. Kind 0 flips the camera
 * setting and saves it. Kinds 1 and 2 open the room-detail dialog focused on the title or on the
 * welcome message. Kind 3 flips effect-select mode, turns the camera on if it is off, and opens
 * the beauty-effect dialog. All dialogs are shown on the fragment's child fragment manager.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.live.audience.StartLiveSettings;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.beauty.BeautyEffectDialogFragment;
import com.obbetra.bora.ui.main.RoomDetailDialogFragment;
import com.obbetra.bora.ui.main.start.StartLiveFragment;

public final class StartLiveClickListener implements View.OnClickListener {
  public final int kind;
  public final Object fragment;

  public StartLiveClickListener(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        // The saved value is the negation of the view model's current camera state, so each click
        // toggles it; for example, on becomes off.
        StartLiveFragment.saveCameraOn((StartLiveFragment) this.fragment,
            !StartLiveFragment.getViewModelOf((StartLiveFragment) this.fragment).isCameraOn());
        break;
      case 1:
        BaseDialogFragment roomDetailDialog = RoomDetailDialogFragment.Companion
            .newInstance(RoomDetailDialogFragment.FocusTarget.TITLE);
        FragmentManager childFragmentManager = ((StartLiveFragment) this.fragment).getChildFragmentManager();
        roomDetailDialog.show(childFragmentManager, "RoomDetailDialogFragment");
        break;
      case 2:
        BaseDialogFragment roomDetailDialog2 = RoomDetailDialogFragment.Companion
            .newInstance(RoomDetailDialogFragment.FocusTarget.WELCOME_MESSAGE);
        FragmentManager childFragmentManager2 = ((StartLiveFragment) this.fragment).getChildFragmentManager();
        roomDetailDialog2.show(childFragmentManager2, "RoomDetailDialogFragment");
        break;
      case 3:
        StartLiveSettings viewModelOf = StartLiveFragment.getViewModelOf((StartLiveFragment) this.fragment);
        boolean isEffectSelectMode = ((StartLiveFragment) this.fragment)
            .getViewModel().isEffectSelectMode();
        // Effect mode is set to the negation of the fragment view model's current reading. After
        // that, if the camera is off, it is saved as on before the dialog opens.
        viewModelOf.effectSelectMode.setValue(viewModelOf, StartLiveSettings.properties[1], !isEffectSelectMode);
        if (!((StartLiveFragment) this.fragment)
            .getViewModel().isCameraOn()) {
          StartLiveFragment.saveCameraOn((StartLiveFragment) this.fragment, true);
        }
        // A null companion throws NullPointerException before the dialog is created, after the
        // toggles above have already been applied.
        if (BeautyEffectDialogFragment.Companion == null) {
          throw null;
        }
        BaseDialogFragment beautyEffectDialogFragment = new BeautyEffectDialogFragment();
        FragmentManager childFragmentManager3 = ((StartLiveFragment) this.fragment).getChildFragmentManager();
        beautyEffectDialogFragment.show(childFragmentManager3, "BeautyEffectDialogFragment");
        break;
        default: {
          // Kinds outside 0 to 3 throw NullPointerException.
          throw null;
        }
    }
  }
}
