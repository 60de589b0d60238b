/*
 * Wraps each Boolean in a ScoRequest together with SystemClock.uptimeMillis, the milliseconds
 * since boot not counting deep sleep. A null value throws NullPointerException.
 */
package app.device.headset;

import android.os.SystemClock;

import app.live.event.message.ScoRequest;


public final class CallTimestampMapper<T, R> implements io.reactivex.functions.Function {
  public static final CallTimestampMapper INSTANCE = new CallTimestampMapper<>();

  @Override
  public Object apply(Object value) {
    Boolean it = (Boolean) value;
    if (it == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    } else {
      return new ScoRequest(it, SystemClock.uptimeMillis());
    }
  }
}
