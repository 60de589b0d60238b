/*
 * Click handler for the team plus button. It loads team plus products from the team API while a
 * progress dialog is shown, delivers the result on the main thread, and hands it to
 * TeamPlusProductConsumer. Load errors go to ErrorIgnoreConsumer and are dropped.
 */
package app.team.rx;

import android.content.Context;
import android.view.View;

import app.dialog.Dialogs;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;
import com.obbetra.bora.ui.team.TeamMainFragment;

import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TeamPlusClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final TeamMainFragment fragment;

    public TeamPlusClickHandler(TeamMainFragment fragment) {
        // Arity 1 for Kotlin's Lambda base, matching the single View argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
            throw null;
        }
        Context ctx = this.fragment.getContext();
        // Without a context the click starts no request and still returns Unit.
        if (ctx != null) {
            Intrinsics.checkExpressionValueIsNotNull(ctx, "context ?: return@setThrottledOnClickListener");
            TeamViewModel vm = this.fragment.getVm();
            // bindWithEvent ties the request to the fragment's DESTROY_VIEW lifecycle signal.
            FormatUtils.bindWithEvent(
                    FormatUtils.withProgress(vm.teamApi.getTeamPlusProducts(),
                                    Dialogs.showProgressDefault(ctx, null, false, 2)).observeOn(SchedulerProvider.main()),
                    this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .subscribe(new TeamPlusProductConsumer<>(this), ErrorIgnoreConsumer.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
