/*
 * Function that wraps each Throwable in Completable.error, turning an error value into a
 * Completable that fails with it when subscribed.
 */
package app.live.rx;

import com.obbetra.bora.ui.MainActivity;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class ErrorToCompletableMapper<T, R> implements Function {
  public final MainActivity activity;

  @Override public Object apply(Object t) {
    Throwable e = (Throwable) t;
    return Completable.error(e);
  }

  public ErrorToCompletableMapper(MainActivity activity) {
    this.activity = activity;
  }
}
