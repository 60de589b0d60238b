/*
 * Deferred step of adding a roulette option: focuses the last option, new or not, then scrolls the
 * container to its bottom.
 */
package app.playcenter;

import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;

public final class RouletteScrollRunnable implements Runnable {

  public final RouletteAddOptionAction host;

  public RouletteScrollRunnable(RouletteAddOptionAction host) {
    this.host = host;
  }

  @Override public final void run() {
    // size - 1 is the last index, e.g. 3 for four options.
    host.fragment.focusOption(host.adapter.options
        .size() - 1);
    // 130 is View.FOCUS_DOWN
    host.fragment.getBinding().scrollView.fullScroll(130);
  }
}
