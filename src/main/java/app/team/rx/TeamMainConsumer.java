/*
 * Writes each ResultState into the main team fragment's binding as its detail controller,
 * refreshing whatever the layout binds to it.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamMainFragment;

import app.data.ResultState;
import io.reactivex.functions.Consumer;

public final class TeamMainConsumer<T> implements Consumer<T> {
    public final TeamMainFragment fragment;

    public TeamMainConsumer(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }

    @Override
    public void accept(Object obj) {
        ResultState resultState = (ResultState) obj;
        this.fragment.binding.setDetailController(resultState);
    }
}
