/*
 * Stateless key selector that returns an exit request's room id from its entry info;
 * SignUpRoomMapper uses it to skip repeated exits from one room.
 */
package app.live.rx;

import app.ui.common.RoomNavigationRequest.ExitRequest;

import io.reactivex.functions.Function;

public final class RoomIdMapper<T, R> implements Function {
  public static final RoomIdMapper instance = new RoomIdMapper();
  
  @Override public Object apply(Object t) {
    ExitRequest signal = (ExitRequest) t;
    return signal.enterInfo.roomInfo.getRoomId();
  }
}
