/*
 * Removes the tapped row from PollOptionEditAdapter's options. If this row's input has focus,
 * focus first moves to the row above. The adapter is then notified so that the remaining rows
 * rebind.
 */
package app.live.poll.ui;

import android.view.View;

import app.ui.binding.PollInputBinding;

public final class RemoveOptionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final PollInputBinding binding;
  public final PollOptionEditAdapter.ViewHolder viewHolder;
  public final PollOptionEditAdapter adapter;

  @Override
  public Object invoke(Object view) {
    this.invoke((View)view);
    return kotlin.Unit.INSTANCE;
  }

  public final void invoke(View it) {
    if(it == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      throw null;
    } else {
      int count = this.adapter.getItemCount();
      // The only remaining option cannot be removed.
      if(count != 1) {
        Integer position = this.viewHolder.getAdapterPosition();
        int index = position.intValue();
        // A holder without a current position (-1) is ignored rather than removing by a stale
        // index.
        if(!(index != -1)) {
          position = null;
        }

        index = position != null?position.intValue():-1;
        if(position != null) {
          if(this.binding.optionInput.hasFocus()) {
            // 33 is View.FOCUS_UP; moving focus before the removal lets focus stay on a remaining
            // input instead of leaving with the removed row.
            View previous = this.binding.optionInput.focusSearch(33);
            if(previous != null) {
              previous.requestFocus();
            }
          }

          this.adapter.options.remove(index);
          this.adapter.notifyItemRemoved(index);
          // With 3 options and index 2 removed, rows 0 and 1 rebind: row 1 becomes last and
          // switches to the done action, and the visible flag follows the new count.
          this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
          this.adapter.notifyChangedAt(287);
          this.adapter.notifyChangedAt(21);
        }
      }

    }
  }

  public RemoveOptionAction(PollInputBinding binding, PollOptionEditAdapter.ViewHolder viewHolder, PollOptionEditAdapter adapter) {
    super(1);
    this.binding = binding;
    this.viewHolder = viewHolder;
    this.adapter = adapter;
  }
}
