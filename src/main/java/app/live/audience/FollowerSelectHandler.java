/*
 * When the FriendSelectAdapter2 listener fires for a friend, this marks that friend as unselected
 * in the activity's headerModel list. It does so by handing updateItem a FollowerSelection whose
 * selected flag is false; a null headerModel skips the update.
 */
package app.live.audience;

import androidx.annotation.NonNull;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity;

import app.list.BaseListAdapter;

public final class FollowerSelectHandler implements FriendSelectAdapter2.OnFriendSelectListener {
    public final PrivateAudienceSelectActivity activity;
    public FollowerSelectHandler(PrivateAudienceSelectActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFriendSelected(@NonNull FriendInfo friend, final int positionToRemove) {
        // A new wrapper is built here rather than an existing row object being changed.
        FollowerSelection v = new FollowerSelection(friend, false);
        BaseListAdapter selectedAdapter = PrivateAudienceSelectActivity.bindingOf(this.activity).headerModel;
        if (selectedAdapter != null) {
            selectedAdapter.updateItem(v);
        }
    }
}
