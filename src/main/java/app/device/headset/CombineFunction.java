/*
 * One BiFunction class serves two combineLatest pipelines, chosen by the mode passed to the
 * constructor.
 */
package app.device.headset;

import app.data.optional.Optional;
import app.live.room.StreamType;

public final class CombineFunction<T1, T2, R> implements io.reactivex.functions.BiFunction {
  public final int mode;

  // Mode 0 turns the wired and bluetooth states into an audio route,
  // mode 1 tells whether SCO is needed for a call.
  @Override
  public final Object apply(Object first, Object second) {
    switch (this.mode) {
      case 0: {
        boolean bluetoothConnected = (Boolean) second;
        boolean wiredConnected = (Boolean) first;
        Optional.Factory companion = Optional.Companion;
        AudioRoute value;
        // Wired wins when both are connected: true and true gives WIRED, while false and false
        // gives an empty Optional.
        if (wiredConnected) {
          value = AudioRoute.WIRED;
        } else if (bluetoothConnected) {
          value = AudioRoute.BLUETOOTH;
        } else {
          value = null;
        }

        return companion.ofNullable(value);
      }
      case 1: {
        boolean scoConnected = (Boolean) first;
        StreamType streamType = (StreamType) second;
        // Example: SCO connected with a non-CALL stream type gives false, and so does SCO
        // disconnected with CALL.
        return !scoConnected || streamType != StreamType.CALL ? Boolean.FALSE : Boolean.TRUE;
      }
      default:
        // Any mode other than 0 or 1 throws a NullPointerException on the first combination.
        throw null;
    }
  }

  public CombineFunction(int mode) {
    this.mode = mode;
  }
}
