/*
 * Error consumer that closes the activity's whole task when the user cancels a permission request;
 * any other throwable is ignored.
 */
package app.live.rx;

import com.obbetra.bora.ui.MainActivity;

import app.permission.PermissionCancelledException;

import io.reactivex.functions.Consumer;

/**
 * finish on abort
 */
public final class FinishOnAbortConsumer<T> implements Consumer {
  public final MainActivity activity;

  public FinishOnAbortConsumer(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object o) {
    Throwable it = (Throwable) o;
    // finish if cancelled
    if (it instanceof PermissionCancelledException) {
      // finishAndRemoveTask also drops the task from the recents list, not just this activity.
      activity.finishAndRemoveTask();
    }
  }
}
