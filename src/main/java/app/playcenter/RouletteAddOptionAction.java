/*
 * Add-option click handler for the roulette dialog. Below the constraints' maximum it appends an
 * empty option and notifies the adapter; in every case it then posts a RouletteScrollRunnable that
 * focuses the last option and scrolls down.
 */
package app.playcenter;

import android.view.View;

import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouletteAddOptionAction extends Lambda<Unit> implements Function1<View, Unit> {

  public final RouletteOptionDialogFragment fragment;
  public final RouletteOptionAdapter adapter;

  public RouletteAddOptionAction(RouletteOptionDialogFragment fragment, RouletteOptionAdapter adapter) {
    super(1);
    this.fragment = fragment;
    this.adapter = adapter;
  }

  @Override public Unit invoke(View obj) {
    if (obj == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
      throw null;
    }
    // At the cap, e.g. 8 of 8 options, nothing is added but the focus and scroll still run.
    if (adapter.options
        .size() < adapter.constraintsInfo
        .getMaxOptionCount()) {
      adapter.options
          .add("");
      timber.log.Timber.Tree log = timber.log.Timber.asTree();
      adapter.options
          .size();
      // The new row's index is size - 1 after the add; the range change then refreshes every
      // earlier row, e.g. rows 0 to 2 after going from 3 to 4 options.
      adapter.notifyItemInserted(adapter.options
          .size() - 1);
      adapter.notifyItemRangeChanged(0, adapter.options
          .size() - 1);
      adapter.notifyChangedAt(21);
      adapter.notifyChangedAt(287);
    }
    // Posting runs focus and scroll on a later pass of the view's message queue, after the adapter
    // notifications above.
    fragment.getBinding().optionList.post(new RouletteScrollRunnable(this));
    return Unit.INSTANCE;
  }
}
