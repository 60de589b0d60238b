/*
 * Function that ignores its input and requests camera and audio permission through
 * PermissionChecker, using the activity held by the owning LoggedInRoomMapper.
 */
package app.live.rx;

import app.permission.PermissionChecker;

import io.reactivex.functions.Function;

public final class ConnectionStateMapper<T, R> implements Function {
  public final LoggedInRoomMapper source;

  @Override public Object apply(Object t) {
    return PermissionChecker.INSTANCE.requestPermission(source.activity, PermissionChecker.cameraAudioRequest);
  }

  public ConnectionStateMapper(LoggedInRoomMapper source) {
    this.source = source;
  }
}
