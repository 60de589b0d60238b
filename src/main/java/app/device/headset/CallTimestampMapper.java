package app.device.headset;

import android.os.SystemClock;

import app.live.event.message.ScoRequest;

import j2.y.d.i;

public final class CallTimestampMapper<T, R> implements q3.a.d0.j_2 {
  public static final CallTimestampMapper INSTANCE = new CallTimestampMapper<>();

  @Override
  public Object apply(Object value) {
    Boolean it = (Boolean) value;
    if (it == null) {
      i.j("it");
      throw null;
    } else {
      // uptimeMillis counts from boot, leaves out deep sleep and does not follow wall-clock
      // changes.
      return new ScoRequest(it, SystemClock.uptimeMillis());
    }
  }
}
