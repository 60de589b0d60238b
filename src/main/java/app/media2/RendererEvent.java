/*
 * Closed set of events a renderer can emit: ICE connection state changes, stats snapshots, stream
 * volume and remote media streams. Each subclass carries one final field. All but the stats event
 * compare by that field, so duplicate events are equal, while stats events compare by identity.
 */
package app.media2;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.StatsReport;

public abstract class RendererEvent {

  public RendererEvent() {}

  /**
   * The marker argument is ignored; subclasses pass null to reach this constructor.
   */
  public RendererEvent(DefaultConstructorMarker marker) {}

  public static final class IceStateEvent extends RendererEvent {

    public IceStateEvent(PeerConnection.IceConnectionState state) {
      super(null);
      // Rejects a null state, so the null branch in hashCode is never taken for instances built
      // here.
      Intrinsics.checkNotNullParameter(state, "state");
      iceConnectionState = state;
    }

    public final PeerConnection.IceConnectionState iceConnectionState;

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof IceStateEvent) {
          IceStateEvent iceStateEvent = (IceStateEvent) other;
          // areEqual treats two nulls as equal and otherwise delegates to equals.
          if (Intrinsics.areEqual(iceConnectionState, iceStateEvent.iceConnectionState)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public int hashCode() {
      PeerConnection.IceConnectionState state = iceConnectionState;
      return state != null ? state.hashCode() : 0;
    }

    public String toString() {
      // The log label is IceConnectionState, not the class name.
      return new StringBuilder("IceConnectionState(state=").append(iceConnectionState).append(")").toString();
    }
  }

  public static final class StatsEvent extends RendererEvent {

    public StatsEvent(StatsReport[] stats) {
      super(null);
      this.stats = stats;
    }

    /**
     * The array is stored without copying, and no equals is defined, so two events with the same
     * reports are still unequal.
     */
    public final StatsReport[] stats;

    @Override
    public String toString() {
      // Prints only the report count, e.g. Stats(size=3) for three reports.
      return "Stats(size=" + stats.length + ")";
    }
  }

  public static final class VolumeEvent extends RendererEvent {

    public VolumeEvent(int value) {
      super(null);
      this.value = value;
    }

    public final int value;

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof VolumeEvent) {
          VolumeEvent streamVolume = (VolumeEvent) other;
          if (value == streamVolume.value) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public int hashCode() {
      // The volume itself serves as the hash, so equal volumes hash alike.
      return value;
    }

    public String toString() {
      return new StringBuilder("StreamVolume(value=").append(value).append(")").toString();
    }
  }

  public static final class RemoteStreamEvent extends RendererEvent {

    public RemoteStreamEvent(MediaStream mediaStream) {
      super(null);
      // May be null; equals and hashCode below handle that case.
      this.mediaStream = mediaStream;
    }

    public final MediaStream mediaStream;

    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof RemoteStreamEvent) {
          RemoteStreamEvent remoteMediaStream = (RemoteStreamEvent) other;
          if (Intrinsics.areEqual(mediaStream, remoteMediaStream.mediaStream)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public int hashCode() {
      MediaStream stream = mediaStream;
      return stream != null ? stream.hashCode() : 0;
    }

    public String toString() {
      return new StringBuilder("RemoteMediaStream(mediaStream=").append(mediaStream).append(")").toString();
    }
  }
}
