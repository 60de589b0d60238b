package app.team.rx;

import com.obbetra.bora.ui.team.TeamApplicationListFragment;

public final class ApplicationListRefreshConsumer<T> implements q3.a.d0.f {
    public final TeamApplicationListFragment fragment;

    public ApplicationListRefreshConsumer(TeamApplicationListFragment teamApplicationListFragment) {
        this.fragment = teamApplicationListFragment;
    }

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // Any emitted flag, true or false, triggers observeTeamPlusProducts again.
        TeamApplicationListFragment.observeTeamPlusProducts(this.fragment);
    }
}
