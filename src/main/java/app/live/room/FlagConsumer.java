/*
 * Applies one boolean from a preference stream to the live room's media, according to the mode
 * given at construction. Mode 0 sets the camera frame flip on the frame hooks. Mode 1 sets the
 * muted flag on the shared WebRTC audio observer. Any other mode throws.
 */
package app.live.room;

import app.media2.CameraFrameHooks;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FlagConsumer<T> implements Consumer<Boolean> {

  public final int mode;
  public final Object target;

  @Override
  public final void accept(Boolean it) {
    int i = this.mode;
    if (i != 0) {
      if (i != 1) {
        // Only modes 0 and 1 are handled; any other value ends in a NullPointerException.
        throw null;
      }
      // Mode 1: microphone muted state.
      LiveRoomPresenter presenter = (LiveRoomPresenter) this.target;
      boolean notMuted = !it;
      if (presenter == null) {
        throw null;
      }
      // The double negation leaves muted equal to the incoming value: it = true gives notMuted =
      // false, which sets muted to true.
      WebRtcManager.INSTANCE.getAudioDataObserver2().muted.set(!notMuted);
      return;
    }
    // Mode 0: camera frame flipped state.
    LiveRoomPresenter presenter = (LiveRoomPresenter) this.target;
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    boolean flipped = it;
    CameraFrameHooks frameHooks = presenter.getMedia().getFrameHooks();
    // The flag write and the settings callback happen under the hooks' lock, so they stay paired
    // for anything else holding that lock.
    synchronized (frameHooks.lock) {
      frameHooks.flipped = flipped;
      frameHooks.onSettingsChanged();
      return;
    }
  }

  public FlagConsumer(int i, Object obj) {
    this.mode = i;
    this.target = obj;
  }
}
