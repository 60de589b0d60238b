/*
 * Runs a chosen team option on the team main screen. TeamOptionsDisplayer invokes it with the
 * current activity, and invoke switches on the option's value, a string resource id, to delete the
 * team, to open UpdateTeamFragment with the current team, or to confirm and then leave the team.
 * Any other value does nothing.
 */
package app.team.rx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.ui.team.TeamMainFragment;
import com.obbetra.bora.ui.team.UpdateTeamFragment;
import app.dialog.Dialogs;
import app.dialog.IndexedValue;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.internal.functions.ObjectHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TeamOptionClickHandler extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final IndexedValue $option;
    public final TeamOptionsDisplayer owner;

    public TeamOptionClickHandler(TeamOptionsDisplayer teamOptionsDisplayer, IndexedValue indexedValue) {
        super(1);
        this.owner = teamOptionsDisplayer;
        this.$option = indexedValue;
    }

    @Override
    public Unit invoke(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "$receiver");
            throw null;
        }
        switch (((Number) this.$option.value).intValue()) {
            case com.obbetra.bora.R.string.team_option_delete_team:
                TeamMainFragment.showDeleteTeamConfirm(this.owner.fragment);
                break;
            // The current TeamInfo goes into the new fragment's arguments as a Serializable under
            // "teamInfo", and the fragment is pushed onto the back stack under the tag
            // "UpdateTeamFragment".
            case com.obbetra.bora.R.string.team_option_edit_info: {
                TeamMainFragment teamMainFragment = this.owner.fragment;
                TeamInfo team = teamMainFragment.getVm().getTeamInfo();
                Fragment updateTeamFragment = new UpdateTeamFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("teamInfo", team);
                updateTeamFragment.setArguments(bundle);
                TeamMainFragment.pushFragmentToBackStack(teamMainFragment, updateTeamFragment, "UpdateTeamFragment");
                break;
            }
            case com.obbetra.bora.R.string.team_option_leave_team: {
                // A null leave message, or a fragment without a context, ends this case without
                // showing anything.
                String access$getLeaveTeamMessage = TeamMainFragment.getLeaveTeamMessage(this.owner.fragment);
                if (access$getLeaveTeamMessage != null) {
                    TeamMainFragment teamMainFragment = this.owner.fragment;
                    Context context = teamMainFragment.getContext();
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "context ?: return");
                        // The confirm result passes through TrueFilter before LeaveTeamMapper, so
                        // the leave call runs only for results the filter keeps.
                        io.reactivex.Maybe r = Dialogs.confirm$default(context, access$getLeaveTeamMessage, null, false, null, null, 60).filter(TrueFilter.INSTANCE);
                        LeaveTeamMapper mapper = new LeaveTeamMapper<>(teamMainFragment);
                        ObjectHelper.requireNonNull(mapper, "mapper is null");
                        // flatMapSingleElement swaps a kept result for the Single that
                        // LeaveTeamMapper returns; an empty Maybe makes no call.
                        io.reactivex.Maybe leaveTeam = r.flatMapSingleElement(mapper);
                        Intrinsics.checkNotNullExpressionValue(leaveTeam, "Dialogs.confirm(context,\u2026m().toSingleDefault(it) }");
                        // bindUntil ends the chain at the fragment's DESTROY_VIEW signal. Results
                        // are observed on the main thread, and CommonErrorToastConsumer reports
                        // failures with the captured context.
                        FormatUtils.bindUntil(leaveTeam, teamMainFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                                .observeOn(SchedulerProvider.mainThread()).subscribe(AnalyticsNullLogConsumer.INSTANCE, new CommonErrorToastConsumer<>(context), NoOpRunnable.INSTANCE);
                    }
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
