package app.profile.premium;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.main.mypage.FriendListActivity;

/**
 * Opens the profile popup for a tapped friend with the activity's list type. It shows the popup on
 * the activity's support fragment manager under the "profilepopupdialog" tag.
 */
public final class FriendClickHandler implements FriendListAdapter.OnFriendClickListener {
  public final FriendListActivity activity;

  public FriendClickHandler(FriendListActivity friendListActivity) {
    this.activity = friendListActivity;
  }

  @Override
  public void onFriendClick(FriendInfo friend) {
    FriendListActivity friendListActivity = this.activity;
    ProfilePopupDialogFragment.Factory.createWithPath(ProfilePopupDialogFragment.companion,
            j.h.a.d.f.n.t.b.i0(UserInfo.Companion, friend), friendListActivity.listType, false, 4)
        .show(friendListActivity.getSupportFragmentManager(), "profilepopupdialog");
  }
}
