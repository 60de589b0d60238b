/*
 * Handles the add-option button of the poll option dialog. It appends an empty option to the edit
 * adapter while the list is below the constraint's maximum, then refreshes the rows. It then hides
 * the soft keyboard for the tapped view, whether or not a row was added.
 */
package app.live.poll.ui;

import android.content.Context;
import android.view.View;

import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

public final class AddOptionAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
  public final PollOptionDialogFragment fragment;
  public final PollOptionEditAdapter adapter;

  @Override
  public kotlin.Unit invoke(View view) {
    this.invokeView(view);
    return kotlin.Unit.INSTANCE;
  }

  public final void invokeView(View it) {
    if(it == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      throw null;
    } else {
      PollOptionEditAdapter editAdapter = this.adapter;
      int count = editAdapter.getItemCount();
      // With a maximum of 4 and 4 rows nothing is added, but the keyboard is still hidden below.
      if(count < editAdapter.constraints.getMaxOptionCount()) {
        editAdapter.options.add("");
        editAdapter.notifyItemInserted(editAdapter.getItemCount() - 1);
        // Rebinding every earlier row lets the row that was last switch its IME action and divider
        // now that a row follows it.
        editAdapter.notifyItemRangeChanged(0, editAdapter.getItemCount() - 1);
        editAdapter.notifyChangedAt(21);
        editAdapter.notifyChangedAt(287);
      }

      Context context = this.fragment.getContext();
      if(context != null) {
        shared.helper.android.data.format.common.util.FormatUtils.hideKeyboard(context, it);
      }

    }
  }

  public AddOptionAction(PollOptionDialogFragment fragment, PollOptionEditAdapter adapter) {
    super(1);
    this.fragment = fragment;
    this.adapter = adapter;
  }
}
