/*
 * Consumer for the team option picker: for each chosen IndexedValue it runs a
 * TeamOptionClickHandler through FormatUtils.runWithActivity with the fragment's activity.
 */
package app.team.rx;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.ui.team.TeamMainFragment;
import app.dialog.IndexedValue;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.functions.Consumer;

public final class TeamOptionsDisplayer<T> implements Consumer<IndexedValue> {
    public final TeamMainFragment fragment;

    public TeamOptionsDisplayer(TeamMainFragment teamMainFragment) {
        this.fragment = teamMainFragment;
    }

    @Override
    public void accept(IndexedValue indexedValue) {
        FragmentActivity activity = this.fragment.getActivity();
        // A fragment without an activity drops the selection, so no handler runs.
        if (activity != null) {
            FormatUtils.runWithActivity(activity, new TeamOptionClickHandler(this, indexedValue));
        }
    }
}
