/*
 * Opens a profile popup for a tapped friend on the friend list screen. The FriendInfo is converted
 * by FormatUtils.fromFriendInfo and paired with the activity's current list type, and the
 * resulting dialog is shown in the activity's support FragmentManager under the tag
 * "profilepopupdialog".
 */
package app.profile.premium;

import com.galtedor.bora.api.client.model.FriendInfo;
import shared.helper.android.data.format.common.util.FormatUtils;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.main.mypage.FriendListActivity;

public final class FriendClickHandler implements FriendListAdapter.OnFriendClickListener {
  public final FriendListActivity activity;

  public FriendClickHandler(FriendListActivity friendListActivity) {
    this.activity = friendListActivity;
  }

  @Override
  public void onFriendClick(FriendInfo friend) {
    FriendListActivity friendListActivity = this.activity;
    ProfilePopupDialogFragment.create(
            FormatUtils.fromFriendInfo(friend), friendListActivity.getListType())
        .show(friendListActivity.getSupportFragmentManager(), "profilepopupdialog");
  }
}
