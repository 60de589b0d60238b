/*
 * Handles the loaded Team Plus product list for the application list screen. The first product is
 * stored in the view model, and only then is the Team Plus dialog shown in the fragment's child
 * fragment manager.
 */
package app.team.rx;

import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.TeamPlusProductInfo;
import com.galtedor.bora.api.client.model.TeamPlusProductInfoList;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;
import com.obbetra.bora.ui.team.TeamPlusDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class TeamPlusProductsConsumer<T> implements Consumer<TeamPlusProductInfoList> {
    public final TeamApplicationListFragment $fragment;

    @Override
    public final void accept(TeamPlusProductInfoList teamPlusProductInfoList) {
        TeamViewModel vm = $fragment.getViewModel();
        // An empty product list gives null, and then neither the view model nor the UI changes.
        TeamPlusProductInfo info = CollectionsKt.firstOrNull(teamPlusProductInfoList.getTeamPlusProducts());
        if (info != null) {
            // Index 4 of $$delegatedProperties is the teamPlusProductInfo reference; the value is
            // set before the dialog is created and shown.
            vm.teamPlusProductInfoDelegate.setValue(vm, TeamViewModel.$$delegatedProperties[4], info);
            BaseDialogFragment dialog = new TeamPlusDialogFragment();
            FragmentManager childFragmentManager = $fragment.getChildFragmentManager();
            dialog.show(childFragmentManager, "TeamPlusDialogFragment");
        }

    }

    public TeamPlusProductsConsumer(TeamApplicationListFragment fragment) {
        this.$fragment = fragment;
    }
}
