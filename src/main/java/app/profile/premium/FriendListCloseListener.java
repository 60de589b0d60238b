/*
 * Closes the friend list screen when the attached view is clicked by finishing the activity it was
 * created with.
 */
package app.profile.premium;

import android.view.View;

import com.obbetra.bora.ui.main.mypage.FriendListActivity;

public final class FriendListCloseListener implements View.OnClickListener {
  public final FriendListActivity activity;

  public FriendListCloseListener(FriendListActivity friendListActivity) {
    this.activity = friendListActivity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
