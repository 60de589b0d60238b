/*
 * Click listener that ignores which view was clicked and calls
 * ProfilePopupDialogFragment.reportAbuse for the popup fragment given at construction.
 */
package app.live.room;

import android.view.View;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class ProfileDismissClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    ProfilePopupDialogFragment.reportAbuse(profileFragment);
  }

  public ProfileDismissClickListener(ProfilePopupDialogFragment ppd) {
    profileFragment = ppd;
  }

  public final ProfilePopupDialogFragment profileFragment;
}
