package app.live.room;

import app.live.room.model.StreamConnection;
import app.media.stream.info.StreamDescriptor;
import app.rtc.RtcEvent;

import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;

import org.webrtc.PeerConnection;

public final class CallStateConsumer<T> implements Consumer {
   public final RtcStreamConnection manager;

   public CallStateConsumer(RtcStreamConnection manager) {
      this.manager = manager;
   }

   @Override
   public void accept(Object value) {
      RtcEvent event = (RtcEvent)value;
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
      // Event types other than these four are ignored.
      if (event instanceof RtcEvent.IceStateChanged) {
         StreamConnection connection = this.manager;
         PeerConnection.IceConnectionState state = ((RtcEvent.IceStateChanged)event).state;

         StreamConnection.Status status;
         // NEW/CHECKING, CONNECTED/COMPLETED, FAILED/DISCONNECTED/CLOSED
         switch (state.ordinal()) {
         case 0:
         case 1:
            status = StreamConnection.Status.CONNECTING;
            break;
         case 2:
         case 3:
            status = StreamConnection.Status.CONNECTED;
            break;
         case 4:
         case 5:
         case 6:
            status = StreamConnection.Status.IDLE;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         connection.setConnectionStatus(status);
      } else if (event instanceof RtcEvent.StreamUpdated) {
         // The state is cast to StreamDescriptor, and any other type throws ClassCastException.
         this.manager.setStreamId(((StreamDescriptor)((RtcEvent.StreamUpdated)event).state).streamId);
      } else if (event instanceof RtcEvent.StatsUpdated) {
         this.manager.statsSubject.onNext(((RtcEvent.StatsUpdated)event).stats);
      } else if (event instanceof RtcEvent.VolumeChanged) {
         this.manager.volumeSubject.onNext(((RtcEvent.VolumeChanged)event).state);
      }

   }
}
