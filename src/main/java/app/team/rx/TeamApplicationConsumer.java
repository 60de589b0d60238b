/*
 * Pushes each ResultState into the application list fragment's binding through setViewModel, so
 * the bound layout reflects the latest state.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamApplicationListFragment;

import app.data.ResultState;
import io.reactivex.functions.Consumer;

public final class TeamApplicationConsumer<T> implements Consumer<T> {
    public final TeamApplicationListFragment fragment;

    public TeamApplicationConsumer(TeamApplicationListFragment teamApplicationListFragment) {
        this.fragment = teamApplicationListFragment;
    }

    @Override
    public void accept(Object obj) {
        ResultState resultState = (ResultState) obj;
        this.fragment.binding.setViewModel(resultState);
    }
}
