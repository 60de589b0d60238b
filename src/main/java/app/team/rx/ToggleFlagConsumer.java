/*
 * Copies each emitted Boolean into the team edit view model's teamNameFocused delegated property,
 * index 2 of properties. The view model is fetched through UpdateTeamFragment.getVm.
 */
package app.team.rx;

import android.text.SpannableStringBuilder;

import com.obbetra.bora.ui.team.UpdateTeamFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleFlagConsumer<T> implements Consumer<T> {
    public final UpdateTeamFragment fragment;

    public ToggleFlagConsumer(UpdateTeamFragment updateTeamFragment, SpannableStringBuilder spannableStringBuilder) {
        this.fragment = updateTeamFragment;
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        TeamEditViewModel vm8 = UpdateTeamFragment.getVm(this.fragment);
        // A null value fails the Kotlin expression check before it is unboxed.
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        boolean booleanValue = bool;
        vm8.teamNameFocused$delegate.setValue(vm8, TeamEditViewModel.properties[2], booleanValue);
    }
}
