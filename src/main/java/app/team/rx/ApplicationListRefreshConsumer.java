/*
 * On each emitted Boolean, calls TeamApplicationListFragment's static observeTeamPlusProducts with
 * the held fragment; the value itself only decides when this runs.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamApplicationListFragment;

public final class ApplicationListRefreshConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TeamApplicationListFragment fragment;

    public ApplicationListRefreshConsumer(TeamApplicationListFragment teamApplicationListFragment) {
        this.fragment = teamApplicationListFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        TeamApplicationListFragment.observeTeamPlusProducts(this.fragment);
    }
}
