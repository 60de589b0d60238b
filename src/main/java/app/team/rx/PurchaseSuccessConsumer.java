/*
 * Success handler for a Team Plus purchase. It clears the profile cache, shows a toast for a new
 * purchase or an extension depending on whether Team Plus info existed before, and then dismisses
 * the purchase dialog.
 */
package app.team.rx;

import com.obbetra.bora.ui.team.TeamPlusDialogFragment;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamPlusInfo;
import com.obbetra.bora.R;

import app.feature.streams.ProfileCache;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.functions.Consumer;

public final class PurchaseSuccessConsumer<T> implements Consumer<TeamInfo> {
    public final TeamPlusDialogFragment $holder;
    public final TeamPlusInfo $teamPlusInfo;

    @Override
    public final void accept(TeamInfo it) {
        // Clearing runs first and on every success, even when the dialog is no longer attached to
        // an activity.
        ProfileCache.INSTANCE.clear();
        // Without a previous Team Plus this is a new purchase, otherwise an extension.
        if ($teamPlusInfo == null) {
            FragmentActivity activity = $holder.getActivity();
            // The toast is skipped when the dialog has no activity, but dismiss below still runs
            // on both branches.
            if (activity != null) {
                FormatUtils.showToast(activity, R.string.team_plus_purchase_success);
            }
        } else {
            FragmentActivity activity = $holder.getActivity();
            if (activity != null) {
                FormatUtils.showToast(activity, R.string.team_plus_purchase_success_extended);
            }
        }

        $holder.dismiss();
    }

    public PurchaseSuccessConsumer(TeamPlusDialogFragment holder, TeamPlusInfo teamPlusInfo) {
        this.$holder = holder;
        this.$teamPlusInfo = teamPlusInfo;
    }
}
