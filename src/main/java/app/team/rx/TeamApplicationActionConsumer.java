/*
 * Passes each received ApplyOnStatus value to the team view model. The view model is fetched from
 * the fragment at call time, so whichever one it currently holds is used.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamMainFragment;
import io.reactivex.functions.Consumer;

public final class TeamApplicationActionConsumer<T> implements Consumer<T> {
    public final TeamMainFragment fragment;

    @Override
    public void accept(Object obj) {
        TeamViewModel.ApplyOnStatus applyOnStatus = (TeamViewModel.ApplyOnStatus) obj;
        TeamViewModel viewModel = this.fragment.getVm();
        viewModel.setApplyOnStatus(applyOnStatus);
    }

    public TeamApplicationActionConsumer(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }
}
