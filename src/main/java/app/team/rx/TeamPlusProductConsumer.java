/*
 * Handles the loaded team plus product list. It takes only the first product, stores it in the
 * team view model and then shows the team plus dialog in the main fragment's child fragment
 * manager. An empty list leaves the view model unchanged and shows no dialog.
 */
package app.team.rx;

import androidx.fragment.app.FragmentManager;

import com.galtedor.bora.api.client.model.TeamPlusProductInfo;
import com.galtedor.bora.api.client.model.TeamPlusProductInfoList;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.team.TeamMainFragment;
import com.obbetra.bora.ui.team.TeamPlusDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TeamPlusProductConsumer<T> implements Consumer<TeamPlusProductInfoList> {

    public final TeamPlusClickHandler host;

    public TeamPlusProductConsumer(TeamPlusClickHandler host) {
        this.host = host;
    }

    @Override
    public void accept(TeamPlusProductInfoList it) {
        TeamViewModel vm = this.host.fragment.getVm();
        TeamPlusProductInfo product = kotlin.collections.CollectionsKt.firstOrNull(it.getTeamPlusProducts());
        if (product != null) {
            // The product is set through the view model's delegated property at index 4 before the
            // dialog is created.
            vm.teamPlusProductInfoDelegate.setValue(vm, TeamViewModel.$$delegatedProperties[4], product);
            BaseDialogFragment dialog = new TeamPlusDialogFragment();
            FragmentManager childFragmentManager = this.host.fragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            // Using the child fragment manager ties the dialog to the team main fragment instead
            // of the activity.
            dialog.show(childFragmentManager, "TeamPlusDialogFragment");
        }

    }
}
