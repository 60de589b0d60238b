/*
 * Immutable snapshot of app conditions that matter to live audio: whether the app is stopped,
 * whether a call is in progress, the optional current headset route and an SCO request.
 * headsetConnected is derived at construction from whether the headset optional has a value.
 * LiveAppStateSource exposes a stream of these snapshots, and LiveRoomAudioState reads
 * headsetConnected and inCall from one.
 */
package app.live.event.message;

import java.util.Objects;

import app.data.optional.Optional;
import app.device.headset.AudioRoute;
import io.reactivex.Observable;

public final class LiveAppState {
  public final boolean inStop;
  public final boolean inCall;
  public final Optional<AudioRoute> headset;
  public final ScoRequest scoRequest;
  public final boolean headsetConnected;

  public LiveAppState(boolean inStop, boolean inCall, Optional<AudioRoute> headset, ScoRequest scoRequest) {
    this.inStop = inStop;
    this.inCall = inCall;
    this.headset = headset;
    this.scoRequest = scoRequest;
    // headset must be non-null, since isPresent is called on it; an empty optional makes
    // headsetConnected false.
    this.headsetConnected = headset.isPresent();
  }

  public boolean equals(Object __parameter) {
    if (this == __parameter) return true;
    if (__parameter instanceof LiveAppState) {
      LiveAppState that = (LiveAppState) __parameter;
      // headsetConnected is not compared or hashed, because it is computed from headset.
      if ((inStop != that.inStop)
          || (inCall != that.inCall)
          || !(Objects.equals(headset, that.headset))
          || !(Objects.equals(scoRequest, that.scoRequest))) return false;
      return true;
    }
    return false;
  }

  public int hashCode() {
    int result = inStop ? 1 : 0;
    result = (31 * result) + (inCall ? 1 : 0);
    result = (31 * result) + (headset != null ? headset.hashCode() : 0);
    result = (31 * result) + (scoRequest != null ? scoRequest.hashCode() : 0);
    return result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("LiveAppState(inStop=").append(inStop).append(", inCall=").append(inCall).append(", headset=").append(headset).append(", scoRequest=").append(scoRequest).append(")");
    return builder.toString();
  }

  public interface LiveAppStateSource {
    Observable<LiveAppState> observe();
  }
}
