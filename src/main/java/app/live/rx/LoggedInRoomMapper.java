/*
 * Maps a logged-in flag to a Completable. When logged in, it waits for the first true RESUME
 * lifecycle state and then requests camera and audio permission through ConnectionStateMapper.
 * When logged out, it returns a Completable that never terminates.
 */
package app.live.rx;

import com.obbetra.bora.ui.MainActivity;

import app.ui.lifecycle.model.LifecycleEvent;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class LoggedInRoomMapper<T, R> implements Function {
  public final MainActivity activity;

  @Override public Object apply(Object t) {
    Boolean loggedIn = (Boolean) t;
    Object roomStream;
    if (loggedIn) {
      roomStream = activity.observeEventState(LifecycleEvent.RESUME)
          .filter(UnboxedTrueFilter.instance)
          .firstOrError()
          .flatMapCompletable(new ConnectionStateMapper<>(this));
    } else {
      roomStream = Completable.never();
    }
    return roomStream;
  }
  public LoggedInRoomMapper(MainActivity activity) {
    this.activity = activity;
  }
}
