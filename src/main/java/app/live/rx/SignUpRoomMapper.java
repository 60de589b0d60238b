/*
 * Maps an Optional login source to a stream of at most one room exit request. Only a SIGN_UP
 * source subscribes to the activity's exit signals. Consecutive exits from the same room are
 * collapsed, and the first exit that RoomStatusFilter passes is kept. Any other source, including
 * an absent value, yields an empty stream that completes at once.
 */
package app.live.rx;

import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;

import app.data.optional.Optional;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SignUpRoomMapper<T, R> implements Function {
  public final MainActivity activity;

  @Override
  public Object apply(Object t) {
    Optional via = (Optional) t;
    Observable roomStream;
    if ((LoginManager.Via) via.value == LoginManager.Via.SIGN_UP) {
      // first exit signal per room that was not accepted and is not in progress
      roomStream = activity.exitSignalStream
          .distinctUntilChanged(RoomIdMapper.instance)
          .filter(RoomStatusFilter.instance)
          .take(1L);
    } else {
      roomStream = Observable.empty();
    }
    return roomStream;
  }

  public SignUpRoomMapper(MainActivity activity) {
    this.activity = activity;
  }
}
