/*
 * Maps each input, cast to Long, to the phone's current call state read from the TelephonyManager;
 * the input's value is otherwise ignored, and a null input throws.
 */
package app.data;

import android.telephony.TelephonyManager;

public final class CallStateMapper<T, R> implements io.reactivex.functions.Function<T, R> {
  public final TelephonyManager telephonyManager;

  public CallStateMapper(TelephonyManager telephonyManager) {
    this.telephonyManager = telephonyManager;
  }

  @Override
  public Object apply(Object it) {
    if ((Long) it == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

      throw null;
    }

    return telephonyManager.getCallState();
  }
}
