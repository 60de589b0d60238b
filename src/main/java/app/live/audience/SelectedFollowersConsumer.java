/*
 * Handles the result of the follower picker. On RESULT_OK it reads the selected_followers extra
 * and, when that extra is a List, hands it to the fragment's StartLiveSettings as the private room
 * followers.
 */
package app.live.audience;

import android.app.Activity;
import android.content.Intent;

import com.obbetra.bora.ui.main.start.StartLiveFragment;

import java.io.Serializable;
import java.util.List;

import app.activity.ActivityResult;
import io.reactivex.functions.Consumer;

public final class SelectedFollowersConsumer<T> implements Consumer {
    public final StartLiveFragment fragment;
    
    public SelectedFollowersConsumer(StartLiveFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void accept(Object item) {
        ActivityResult result = (ActivityResult) item;
        // A cancelled result, a result without an Intent, and an extra that is missing or not a
        // List are all ignored, which leaves the current followers unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            Intent data = result.data;
            if (data != null) {
                Serializable selectedFollowers = data.getSerializableExtra("selected_followers");
                List followers = selectedFollowers instanceof List ? (List) selectedFollowers : null;
                if (followers != null) {
                    StartLiveSettings viewModel = StartLiveFragment.getViewModelOf(fragment);
                    viewModel.setPrivateRoomFollowers(followers);
                }
            }
        }
    }
}
