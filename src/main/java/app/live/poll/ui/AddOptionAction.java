package app.live.poll.ui;

import android.content.Context;
import android.view.View;

import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

/**
 * Appends an empty option row while the count is below the maximum.
 */
public final class AddOptionAction extends j2.y.d.j_2 implements j2.y.c.l {
  public final PollOptionDialogFragment fragment;
  public final PollOptionEditAdapter adapter;

  @Override
  public Object invoke(Object view) {
    this.invoke((View)view);
    return j2.r.a;
  }

  public final void invoke(View it) {
    if(it == null) {
      j2.y.d.i.j("it");
      throw null;
    } else {
      PollOptionEditAdapter editAdapter = this.adapter;
      int count = editAdapter.getItemCount();
      // At the maximum count no row is added, but the step after this block still runs.
      if(count < editAdapter.constraints.getMaxOptionCount()) {
        editAdapter.options.add("");
        editAdapter.notifyItemInserted(editAdapter.getItemCount() - 1);
        // Earlier rows are rebound because the former last row changes its IME action and divider.
        // Example: going from 2 to 3 rows rebinds positions 0 and 1.
        editAdapter.notifyItemRangeChanged(0, editAdapter.getItemCount() - 1);
        editAdapter.notifyEvent(21);
        editAdapter.notifyEvent(287);
      }

      Context context = this.fragment.getContext();
      if(context != null) {
        j.h.a.d.f.n.t.b.P0(context, it, 0, 2);
      }

    }
  }

  public AddOptionAction(PollOptionDialogFragment fragment, PollOptionEditAdapter adapter) {
    super(1);
    this.fragment = fragment;
    this.adapter = adapter;
  }
}
