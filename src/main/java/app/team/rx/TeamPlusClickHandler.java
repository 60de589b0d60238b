package app.team.rx;

import android.content.Context;
import android.view.View;

import app.dialog.Dialogs;
import app.lifecycle.signal.fragment.FragmentEvent;
import com.obbetra.bora.ui.team.TeamMainFragment;

import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the Team Plus entry: fetches the products and passes them to
 * TeamPlusProductConsumer.
 */
public final class TeamPlusClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final TeamMainFragment fragment;

    public TeamPlusClickHandler(TeamMainFragment fragment) {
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
        // A fragment without a context ignores the click.
        if (ctx != null) {
            Intrinsics.checkExpressionValueIsNotNull(ctx, "context ?: return@setThrottledOnClickListener");
            TeamViewModel vm = TeamMainFragment.getViewModel(this.fragment);
            // ambArray races the product request against the progress dialog's Single; whichever
            // signals first wins and the other is disposed. Failures go to ErrorIgnoreConsumer, so
            // a failed fetch shows nothing.
            j.h.a.d.f.n.t.b.U1(
                    j.d.b.a.a.e0(
                            Single.ambArray(vm.teamApi.getTeamPlusProducts(),
                                    Dialogs.showProgressDefault(ctx, null, false, 2).E()),
                            "Single.ambArray(\n       \u2026AndroidSchedulers.main())"),
                    this.fragment.getLifecycleSignal(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new TeamPlusProductConsumer<>(this), ErrorIgnoreConsumer.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
