/*
 * RxJava consumer for text-change emissions on the team update screen. Kind 0 handles the team
 * name and kind 1 the introduction. Each stores the text in the team-edit view model and rewrites
 * the matching counter label so that it starts with the current length. The text field holds that
 * label's SpannableStringBuilder, which is edited in place on every emission.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.obbetra.bora.ui.team.UpdateTeamFragment;

import app.team.rx.TeamEditViewModel;

import io.reactivex.functions.Consumer;

public final class TeamTextCounterConsumer<T> implements Consumer<T> {

  public final int kind;
  public final Object fragment;
  public final Object text;

  public TeamTextCounterConsumer(int kind, Object fragment, Object text) {
    this.kind = kind;
    this.fragment = fragment;
    this.text = text;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0: {
        CharSequence charSequence = (CharSequence) obj;
        TeamEditViewModel viewModel = UpdateTeamFragment.getVm((UpdateTeamFragment) this.fragment);
        // The view model gets a String copy of the text, while the counter uses only its length.
        viewModel.teamNameValue$delegate.setValue(viewModel, TeamEditViewModel.properties[0], charSequence.toString());
        TextView textView = UpdateTeamFragment.getBinding((UpdateTeamFragment) this.fragment).teamNameCount;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "binding.teamNameCount");
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) this.text;
        textView.setText(spannableStringBuilder
            .replace(0, kotlin.text.StringsKt.indexOf((CharSequence) spannableStringBuilder, '/', 0, false), String.valueOf(charSequence.length())));
        return;
      }
      case 1: {
        CharSequence charSequence2 = (CharSequence) obj;
        TeamEditViewModel viewModel2 = UpdateTeamFragment.getVm((UpdateTeamFragment) this.fragment);
        viewModel2.teamIntroductionValue$delegate.setValue(viewModel2, TeamEditViewModel.properties[1], charSequence2.toString());
        TextView textView2 = UpdateTeamFragment.getBinding((UpdateTeamFragment) this.fragment).teamIntroductionCount;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.teamIntroductionCount");
        SpannableStringBuilder spannableStringBuilder2 = (SpannableStringBuilder) this.text;
        textView2.setText(spannableStringBuilder2
            .replace(0, kotlin.text.StringsKt.indexOf((CharSequence) spannableStringBuilder2, '/', 0, false), String.valueOf(charSequence2.length())));
        return;
      }
      default:
        // Kinds other than 0 and 1 throw NullPointerException.
        throw null;
    }
  }
}
