/*
 * Click handler for the team save button. It hides the keyboard, then either submits an edit of
 * the existing team or, when the edit view model holds no team, opens
 * CreateTeamConfirmDialogFragment. The edit request runs with a progress dialog, delivers on the
 * main scheduler, is bound to the fragment's DESTROY_VIEW lifecycle signal, and hands its result
 * to TeamUpdateSuccessConsumer or UpdateTeamErrorConsumer.
 */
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
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class UpdateTeamClickFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final UpdateTeamFragment fragment;

    public UpdateTeamClickFunction(UpdateTeamFragment updateTeamFragment) {
        super(1);
        this.fragment = updateTeamFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(View obj) {
        if (((View) obj) != null) {
            UpdateTeamFragment.hideKeyboard(this.fragment);
            if (UpdateTeamFragment.getVm(this.fragment).team != null) {
                UpdateTeamFragment updateTeamFragment = this.fragment;
                TeamEditViewModel vm = UpdateTeamFragment.getVm(updateTeamFragment);
                TeamInfo team = vm.team;
                io.reactivex.Single single;
                // The team is checked again; if it is absent by now, the request becomes a Single
                // that fails with IllegalStateException.
                if (team != null) {
                    String teamIntroduction = vm.getTeamIntroduction();
                    // The introduction is trimmed before sending, e.g. "  Hello " becomes "Hello";
                    // a null introduction stays null.
                    String introduction = teamIntroduction != null ? kotlin.text.StringsKt.trim((CharSequence) teamIntroduction).toString() : null;
                    // The request pairs the existing team id with the current apply-on flag and
                    // the trimmed introduction.
                    single = vm.teamApi.editTeam(new TeamEditRequest(team.getTeamId(), vm.getTeamApplyOn(), introduction));
                } else {
                    single = io.reactivex.Single.error(new IllegalStateException());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.error(IllegalStateException())");
                }
                Context requireContext = updateTeamFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The progress dialog comes from Dialogs.showProgressDefault here, before
                // subscribe; observeOn moves success and error callbacks to the main scheduler,
                // where they touch views.
                FormatUtils.bindWithEvent(FormatUtils.withProgress(single, Dialogs.showProgressDefault(requireContext, null, false, 2)).observeOn(SchedulerProvider.main()), updateTeamFragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(new TeamUpdateSuccessConsumer<>(updateTeamFragment), new UpdateTeamErrorConsumer<>(updateTeamFragment));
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
                // Shown in the child fragment manager with its class name as tag, so the dialog
                // belongs to this fragment.
                dialogFragment.show(childFragmentManager, "CreateTeamConfirmDialogFragment");
            }
            return kotlin.Unit.INSTANCE;
        }
        // A null view throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}
