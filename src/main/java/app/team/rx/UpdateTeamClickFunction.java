package app.team.rx;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtedor.bora.api.client.model.TeamEditRequest;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.team.CreateTeamConfirmDialogFragment;
import com.obbetra.bora.ui.team.UpdateTeamFragment;

import app.dialog.Dialogs;
import app.lifecycle.LifecycleEvent2;

public final class UpdateTeamClickFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final UpdateTeamFragment fragment;

    public UpdateTeamClickFunction(UpdateTeamFragment updateTeamFragment) {
        super(1);
        this.fragment = updateTeamFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (((View) obj) != null) {
            // The keyboard is hidden before either branch, so neither the progress dialog nor the
            // confirmation dialog appears over it.
            UpdateTeamFragment.hideKeyboard(this.fragment);
            // An existing team means an edit request; no team opens the create-team confirmation
            // dialog instead.
            if (this.fragment.getViewModel().team != null) {
                UpdateTeamFragment updateTeamFragment = this.fragment;
                TeamEditViewModel vm = updateTeamFragment.getViewModel();
                TeamInfo team = vm.team;
                io.reactivex.Single single;
                // Team is read again. If it is null, the Single fails with IllegalStateException
                // and the error consumer receives it.
                if (team != null) {
                    String teamIntroduction = vm.getTeamIntroduction();
                    // A null introduction is sent as null; otherwise it passes through V and
                    // toString first.
                    String introduction = teamIntroduction != null ? kotlin.text.StringsKt.V(teamIntroduction).toString() : null;
                    single = vm.teamApi.editTeam(new TeamEditRequest(team.getTeamId(), vm.getTeamApplyOn(), introduction));
                } else {
                    single = io.reactivex.Single.q(new IllegalStateException());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.error(IllegalStateException())");
                }
                Context requireContext = updateTeamFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The progress dialog wraps the request, and the subscription ends at
                // DESTROY_VIEW, so no result reaches a destroyed view.
                j.h.a.d.f.n.t.b.U1(j.d.b.a.a.e0(single.g(Dialogs.showProgressDefault(requireContext, null, false, 2).singleTransformer()), "vm.observeUpdateTeam()\n \u2026AndroidSchedulers.main())"), updateTeamFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).F(new TeamUpdateSuccessConsumer<>(updateTeamFragment), new UpdateTeamErrorConsumer<>(updateTeamFragment));
            } else {
                Fragment fragment2 = this.fragment;
                if (fragment2 == null) {
                    throw null;
                }
                if (CreateTeamConfirmDialogFragment.Companion == null) {
                    throw null;
                }
                BaseDialogFragment dialogFragment = new CreateTeamConfirmDialogFragment();
                androidx.fragment.app.FragmentManager childFragmentManager = fragment2.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // This tag names the dialog inside the child fragment manager.
                dialogFragment.show(childFragmentManager, "CreateTeamConfirmDialogFragment");
            }
            return kotlin.Unit.a;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}
