/*
 * Keyboard action listener for roulette option fields: on the last option it hides the keyboard
 * and consumes the action, otherwise it moves focus down toward the next field and lets default
 * handling continue.
 */
package app.playcenter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

public final class RouletteEditorActionListener implements TextView.OnEditorActionListener {
  public final RouletteOptionAdapter.RouletteOptionViewHolder holder;
  public final RouletteOptionAdapter adapter;
  public final ViewGroup parent;

  public RouletteEditorActionListener(final RouletteOptionAdapter.RouletteOptionViewHolder holder,
      final RouletteOptionAdapter adapter, final ViewGroup parent) {
    this.holder = holder;
    this.adapter = adapter;
    this.parent = parent;
  }

  @Override public final boolean onEditorAction(final TextView v, final int actionId,
      final KeyEvent event) {
    boolean result = true;
    final int adapterPosition = holder.getAdapterPosition();
    // -1 is RecyclerView.NO_POSITION, a holder not bound to a row; such actions are left to
    // default handling.
    if (adapterPosition != -1) {
      // Last row, e.g. position 4 of 5 options: hide the keyboard and return true to consume the
      // action.
      if (adapterPosition + 1 == adapter.options
          .size()) {
        Context context = parent.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
        shared.helper.android.data.format.common.util.FormatUtils.hideKeyboard(context, v);
        return result;
      }
      // 130 is View.FOCUS_DOWN
      v.requestFocus(130);
    }
    // Returning false lets the TextView run its own handling for the action as well.
    result = false;
    return result;
  }
}
