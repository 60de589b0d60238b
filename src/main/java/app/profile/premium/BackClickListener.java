/*
 * Click listener that acts as a back button for the blocked-user list screen: each click finishes
 * the activity it was built with.
 */
package app.profile.premium;

import android.view.View;

import com.obbetra.bora.ui.main.mypage.BlockedListActivity;

public final class BackClickListener implements View.OnClickListener {
    public final BlockedListActivity activity;

    public BackClickListener(BlockedListActivity blockedListActivity) {
        this.activity = blockedListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
