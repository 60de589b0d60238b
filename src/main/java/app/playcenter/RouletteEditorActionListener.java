package app.playcenter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Editor-action handler for roulette option rows. It moves focus down a row, and on the last row
 * it calls P0 and consumes the action.
 */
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
    // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound. The action then returns
    // false.
    if (adapterPosition != -1) {
      // On the last row the action is consumed and focus does not move.
      if (adapterPosition + 1 == adapter.options
          .size()) {
        Context context = parent.getContext();
        j2.y.d.i.b(context, "parent.context");
        j2.y.d.i.b(v, "v");
        j.h.a.d.f.n.t.b.P0(context, v, 0, 2);
        return result;
      }
      // 130 is View.FOCUS_DOWN
      v.requestFocus(130);
    }
    // Returning false lets the default editor action run as well.
    result = false;
    return result;
  }
}
