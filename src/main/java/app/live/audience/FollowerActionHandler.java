/*
 * Reacts to taps in the follower list. A profile tap opens a profile popup dialog on the activity.
 * A selection toggle adds the follower to the front of the activity's itemModel adapter
 * (FriendSelectAdapter2) or removes it from there.
 */
package app.live.audience;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FollowerActionHandler implements FriendSelectAdapter.FriendActionListener {
    public final PrivateAudienceSelectActivity activity;
    public FollowerActionHandler(PrivateAudienceSelectActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProfileClick(@NonNull FriendInfo friendInfo) {
        // A null argument throws NullPointerException through the Kotlin intrinsic right here
        // instead of failing deeper in the call.
        if(friendInfo == null) {Intrinsics.throwJavaNpe(); throw null;}
        
        // FormatUtils.fromFriendInfo converts the follower into the form the popup factory takes.
        // The dialog is then shown on the activity's support fragment manager under the tag
        // profilepopupdialog.
        BaseDialogFragment fragment = ProfilePopupDialogFragment.create(shared.helper.android.data.format.common.util.FormatUtils.fromFriendInfo(friendInfo), 0, false);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        fragment.show(supportFragmentManager, "profilepopupdialog");
        
    }
    
    @Override
    public void onSelectionChanged(@NonNull FriendInfo friendInfo, boolean selected) {
        if(friendInfo == null) {Intrinsics.throwJavaNpe(); throw null;}
        FriendSelectAdapter2 followerSelectAdapter;
        if(selected) {
            followerSelectAdapter = PrivateAudienceSelectActivity.bindingOf(activity).itemModel;
            if (followerSelectAdapter != null) {
                // The newest selection goes to index 0 and the whole list is redrawn. The scroll
                // below then brings it into view, and that scroll runs even when itemModel is
                // null.
                followerSelectAdapter.friends.add(0, friendInfo);
                followerSelectAdapter.notifyDataSetChanged();
            }
            this.activity.getBinding().recyclerView.scrollToPosition(0);
            return;
        }
        followerSelectAdapter = PrivateAudienceSelectActivity.bindingOf(activity).itemModel;
        if(followerSelectAdapter != null) {
            // Deselection only removes the friend from itemModel; the list is not scrolled.
            followerSelectAdapter.removeFriend(friendInfo);
        }
    }
    
    
}
