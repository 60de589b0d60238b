package app.device.headset;

import j2.y.d.i;

public final class BothConnectedCombiner<T1, T2, R> implements q3.a.d0.c {

  /**
   * True only when both inputs are true. The second input is read only when the first is true.
   */
  @Override
  public final Object apply(Object first, Object second) {
      boolean bothConnected;
      Boolean adapterEnabled = (Boolean) second;
      Boolean headsetConnected = (Boolean) first;
      i.b(headsetConnected, "headsetConnected");
      if (headsetConnected) {
        i.b(adapterEnabled, "adapterEnabled");
        bothConnected = adapterEnabled;
      } else {
        bothConnected = false;
      }

      return Boolean.valueOf(bothConnected);
  }
}
