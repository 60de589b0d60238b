/*
 * Click handler for the join button. It waits for the view model's team id, maps it through
 * FillApplicationMapper into the join request, observes the result on the main thread, and binds
 * the stream to the fragment's DESTROY_VIEW signal, handing success to JoinRequestConsumer and
 * failure to ApplyErrorConsumer.
 */
package app.team.rx;

import android.view.View;

import com.obbetra.bora.ui.team.TeamMainFragment;

import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JoinButtonClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final TeamMainFragment fragment;

    @Override
    public Unit invoke(View view) {
        TeamViewModel vm = fragment.getVm();
        Single request = vm.observeTeamId().flatMap(new FillApplicationMapper<>(vm));
        Single observed = request.observeOn(SchedulerProvider.main());
        FormatUtils.bindWithEvent(observed, fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(new JoinRequestConsumer<>(this), new ApplyErrorConsumer<>(this));
        return Unit.INSTANCE;
    }

    public JoinButtonClickAction(TeamMainFragment fragment) {
        // super(1) records the lambda's arity of one argument, the clicked View.
        super(1);
        this.fragment = fragment;
    }
}
