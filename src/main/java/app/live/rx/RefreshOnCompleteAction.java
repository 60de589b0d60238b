/*
 * Action whose run calls MainActivity.payPendingPurchases on the held activity, so it can be
 * attached to a stream's completion.
 */
package app.live.rx;

import com.obbetra.bora.ui.MainActivity;

import io.reactivex.functions.Action;

public final class RefreshOnCompleteAction implements Action {
  public final MainActivity activity;

  @Override public final void run() {
    MainActivity.payPendingPurchases(activity);
  }

  public RefreshOnCompleteAction(MainActivity activity) {
    this.activity = activity;
  }
}
