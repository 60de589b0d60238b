/*
 * Immutable mix of a room's interactive flag, communication stream type, audio manager mode,
 * volume control stream and the app state snapshot. audioEnabled is computed once in the
 * constructor. It is true only when the room is interactive, no headset is connected and no call
 * is in progress. Equality and hashing use the five constructor values and leave out the derived
 * flag.
 */
package app.live.event.message;

import java.util.Objects;

import app.live.room.StreamType;

public final class LiveRoomAudioState {
  public final boolean interactive;
  public final StreamType communicationMode;
  public final int audioManagerMode;
  public final int volumeControlStream;
  public final LiveAppState appState;
  public final boolean audioEnabled;

  public LiveRoomAudioState(boolean interactive, StreamType communicationMode, int audioManagerMode,
      int volumeControlStream, LiveAppState appState) {
    this.interactive = interactive;
    this.communicationMode = communicationMode;
    this.audioManagerMode = audioManagerMode;
    this.volumeControlStream = volumeControlStream;
    this.appState = appState;
    // appState must be non-null, since its fields are read here. Example: interactive true, inCall
    // false and headsetConnected true gives false; the same state with no headset gives true.
    this.audioEnabled = !appState.headsetConnected && !appState.inCall && interactive;
  }

  public boolean equals(Object __parameter) {
    if (this == __parameter) return true;
    if (__parameter instanceof LiveRoomAudioState) {
      LiveRoomAudioState that = (LiveRoomAudioState) __parameter;
      if ((interactive != that.interactive)
          || !(Objects.equals(communicationMode, that.communicationMode))
          || (audioManagerMode != that.audioManagerMode)
          || (volumeControlStream != that.volumeControlStream)
          || !(Objects.equals(appState, that.appState))) return false;
      return true;
    }
    return false;
  }

  public int hashCode() {
    int result = interactive ? 1 : 0;
    result = (31 * result) + (communicationMode != null ? communicationMode.hashCode() : 0);
    // The int values for audio manager mode and volume control stream are added directly as their
    // own hashes.
    result = (31 * result) + audioManagerMode;
    result = (31 * result) + volumeControlStream;
    result = (31 * result) + (appState != null ? appState.hashCode() : 0);
    return result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("LiveRoomAudioState(interactive=").append(interactive).append(", communicationMode=").append(communicationMode).append(", audioManagerMode=").append(audioManagerMode).append(", volumeControlStream=").append(volumeControlStream).append(", appState=").append(appState).append(")");
    return builder.toString();
  }
}
