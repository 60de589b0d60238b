/*
 * Maps a focus flag to a stream saying whether a phone call is active. With focus, it emits a
 * single false. Without focus, it polls the telephony call state every three seconds on the
 * computation scheduler, starting immediately. Repeated states are dropped, and each remaining
 * state maps to true when it is nonzero.
 */
package app.live.rx;

import android.telephony.TelephonyManager;

import app.data.CallStateMapper;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class CallStateObservableMapper<T, R> implements Function {
  public final TelephonyManager telephonyManager;

  @Override public Object apply(Object t) {
    Boolean hasFocus = (Boolean) t;
    if (hasFocus) {
      return Observable.just(Boolean.FALSE);
    } else {
      // poll the call state every 3 seconds
      Observable callStates = Observable.interval(0L, 3L, TimeUnit.SECONDS, SchedulerProvider.computation())
          .map(new CallStateMapper<>(telephonyManager))
          .distinctUntilChanged();
      return callStates.map(NonZeroMapper.instance);
    }
  }

  public CallStateObservableMapper(TelephonyManager telephonyManager) {
    this.telephonyManager = telephonyManager;
  }
}
