/*
 * Ends the reject-all flow: for each Unit it sends a back press to the fragment's activity, if
 * there is one, and then shows the reject-all toast through the captured context.
 */
package app.team.rx;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class ApplicationRejectedConsumer<T> implements Consumer<Unit> {
    public final Context $context;
    public final TeamApplicationListFragment fragment;

    public ApplicationRejectedConsumer(TeamApplicationListFragment teamApplicationListFragment, Context context) {
        this.fragment = teamApplicationListFragment;
        this.$context = context;
    }

    @Override
    public void accept(Unit unit) {
        ComponentActivity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the back press is skipped, but the toast below
        // still shows through the captured context.
        if (activity != null) {
            activity.onBackPressed();
        }
        FormatUtils.showToast(this.$context, R.string.toast_team_application_reject_all);
    }
}
