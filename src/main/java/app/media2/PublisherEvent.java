/*
 * Defines the events a publisher can emit, one subclass per kind. Published carries a response of
 * any type, IceStateChanged an ICE connection state, StreamVolume an integer level and
 * StatsReceived an array of WebRTC stats reports. The first three compare by their single field
 * and print it. StatsReceived keeps Object identity for equals and hashCode. Subclasses call the
 * marker constructor with null; the two base constructors behave the same.
 */
package app.media2;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.PeerConnection;
import org.webrtc.StatsReport;

public abstract class PublisherEvent<T> {

    /**
     * Two Published events are equal when their responses are equal, a null response included.
     */
    public static final class Published<T> extends PublisherEvent<T> {
        public final T response;

        public Published(T t) {
            super(null);
            this.response = t;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Published) {
                    Published published = (Published) obj;
                    if (Intrinsics.areEqual(this.response, published.response)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            T t = this.response;
            if (t != null) {
                return t.hashCode();
            }
            // A null response hashes to 0, the same as in equals, where two nulls are equal.
            return 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Published(response=");
            sb.append(this.response);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The state must not be null; the Kotlin check in the constructor throws otherwise.
     */
    public static final class IceStateChanged extends PublisherEvent {
        public final PeerConnection.IceConnectionState state;

        public IceStateChanged(PeerConnection.IceConnectionState state) {
            super(null);
            Intrinsics.checkNotNullParameter(state, "state");
            this.state = state;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof IceStateChanged) {
                    IceStateChanged iceStateChanged = (IceStateChanged) obj;
                    if (Intrinsics.areEqual(this.state, iceStateChanged.state)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            PeerConnection.IceConnectionState iceConnectionState = this.state;
            if (iceConnectionState != null) {
                return iceConnectionState.hashCode();
            }
            return 0;
        }

        public String toString() {
            // The printed label is "IceConnectionState" rather than the class name, which matters
            // when searching logs.
            StringBuilder sb = new StringBuilder("IceConnectionState(state=");
            sb.append(this.state);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class StreamVolume extends PublisherEvent {
        public final int value;

        public StreamVolume(int Intrinsics) {
            super(null);
            this.value = Intrinsics;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof StreamVolume) {
                    StreamVolume streamVolume = (StreamVolume) obj;
                    if (this.value == streamVolume.value) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The level itself serves as the hash, so equal values hash alike.
            return this.value;
        }

        public String toString() {
            return new StringBuilder("StreamVolume(value=").append(this.value).append(")").toString();
        }
    }

    /**
     * Two StatsReceived events with equal arrays are still unequal, because neither equals nor
     * hashCode is overridden.
     */
    public static final class StatsReceived extends PublisherEvent {
        public final StatsReport[] stats;

        public StatsReceived(StatsReport[] statsReportArr) {
            super(null);
            this.stats = statsReportArr;
        }

        public String toString() {
            // Reads the array length, so a null stats array makes toString throw.
            return "Stats(size:" + this.stats.length + ")";
        }
    }

    public PublisherEvent() {
    }

    public PublisherEvent(DefaultConstructorMarker marker) {
    }
}
