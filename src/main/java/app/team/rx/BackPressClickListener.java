/*
 * Click handler that makes the host fragment's activity perform a back press.
 */
package app.team.rx;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbetra.bora.ui.team.TeamTimelineFragment;

public final class BackPressClickListener implements View.OnClickListener {

    public final TeamTimelineFragment fragment;

    public BackPressClickListener(TeamTimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // When the fragment has no activity, the click does nothing.
        if (activity != null)
            activity.onBackPressed();
    }
}
