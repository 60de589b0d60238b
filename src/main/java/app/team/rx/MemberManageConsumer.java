/*
 * Forwards each ResultState into the team member management fragment's ProgressListBinding as its
 * paging model, so the bound layout updates from the latest state.
 */
package app.team.rx;

import app.data.ResultState;
import app.ui.binding.ProgressListBinding;
import com.obbetra.bora.ui.team.TeamMemberManageFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MemberManageConsumer<T> implements Consumer<ResultState> {
    public final TeamMemberManageFragment fragment;

    public MemberManageConsumer(TeamMemberManageFragment teamMemberManageFragment, io.reactivex.Observable btnAddSuccessAction) {
        this.fragment = teamMemberManageFragment;
    }

    @Override
    public void accept(ResultState resultState) {
        ProgressListBinding access$getBinding$p = this.fragment.binding;
        // The binding is read on every call and must already exist. A null binding throws the
        // Kotlin uninitialized-property exception, so no state may arrive before the fragment
        // creates its binding.
        if (access$getBinding$p != null) {
            access$getBinding$p.setPagingModel(resultState);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
