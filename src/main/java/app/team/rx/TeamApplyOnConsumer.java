/*
 * Stores each emitted Boolean in the edit view model's teamIntroductionFocused property; the view
 * model is fetched from the fragment on every value.
 */
package app.team.rx;

import android.text.SpannableStringBuilder;

import com.obbetra.bora.ui.team.UpdateTeamFragment;

public final class TeamApplyOnConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final UpdateTeamFragment fragment;

    public TeamApplyOnConsumer(UpdateTeamFragment updateTeamFragment, SpannableStringBuilder spannableStringBuilder) {
        this.fragment = updateTeamFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        TeamEditViewModel vm = UpdateTeamFragment.getVm(this.fragment);
        // A null value makes this check throw before the property is written.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        vm.teamIntroductionFocused$delegate.setValue(vm, TeamEditViewModel.properties[3], bool.booleanValue());
    }
}
