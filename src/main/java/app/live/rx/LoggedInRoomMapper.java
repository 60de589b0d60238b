package app.live.rx;

import com.obbetra.bora.ui.MainActivity;

import app.rx.lifecycle.LifecycleEvent;

import io.reactivex.functions.Function;

public final class LoggedInRoomMapper<T, R> implements Function {
  public final MainActivity activity;

  @Override public Object apply(Object t) {
    Boolean loggedIn = (Boolean) t;
    Object roomStream;
    // Logged in: RESUME states pass UnboxedTrueFilter, then ConnectionStateMapper requests
    // permissions. Logged out: the fixed stream below.
    if (loggedIn) {
      roomStream = activity.observeEventState(LifecycleEvent.RESUME)
          .C(UnboxedTrueFilter.instance)
          .E()
          .t(new ConnectionStateMapper<>(this));
    } else {
      roomStream = q3.a.e0.e.a.j_2.f;
    }
    return roomStream;
  }
  public LoggedInRoomMapper(MainActivity activity) {
    this.activity = activity;
  }
}
