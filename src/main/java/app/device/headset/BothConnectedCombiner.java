/*
 * Combines two Booleans into their logical AND, so swapping the arguments does not change the
 * result.
 */
package app.device.headset;


public final class BothConnectedCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {

  @Override
  public final Object apply(Object first, Object second) {
      boolean bothConnected;
      Boolean adapterEnabled = (Boolean) second;
      Boolean headsetConnected = (Boolean) first;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headsetConnected, "headsetConnected");
      // When the first value is false, the second is never read or checked for null.
      if (headsetConnected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapterEnabled, "adapterEnabled");
        bothConnected = adapterEnabled;
      } else {
        bothConnected = false;
      }

      return Boolean.valueOf(bothConnected);
  }
}
