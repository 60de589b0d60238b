/*
 * On pull-to-refresh, asks the timeline fragment's fetcher to refresh. The fetcher field is read
 * on each gesture, so it must be set before the first refresh.
 */
package app.team.rx;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbetra.bora.ui.team.TeamTimelineFragment;

public final class TeamTimelineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TeamTimelineFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.fetcher.refresh();
    }

    public TeamTimelineRefreshListener(TeamTimelineFragment teamTimelineFragment) {
        this.fragment = teamTimelineFragment;
    }
}
