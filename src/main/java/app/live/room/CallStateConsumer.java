/*
 * Applies publisher events to a LiveRoomPeerSession. ICE state changes become a connection status,
 * and a publish answer supplies the stream id. Stats and volume samples are pushed onto the
 * session's subjects, and events of any other type are ignored.
 */
package app.live.room;

import app.live.event.message.MediaPublisherState;
import app.media.broker.socket.MediaBrokerClient;
import app.media2.PublisherEvent;

import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;

import org.webrtc.PeerConnection;

public final class CallStateConsumer<T> implements Consumer {
   public final LiveRoomPeerSession manager;

   public CallStateConsumer(LiveRoomPeerSession manager) {
      this.manager = manager;
   }

   @Override
   public void accept(Object value) {
      PublisherEvent event = (PublisherEvent)value;
      timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
      if (event instanceof PublisherEvent.IceStateChanged) {
         MediaPublisherState connection = this.manager;
         PeerConnection.IceConnectionState state = ((PublisherEvent.IceStateChanged)event).state;

         MediaPublisherState.ConnectionStatus status;
         // NEW/CHECKING, CONNECTED/COMPLETED, FAILED/DISCONNECTED/CLOSED
         switch (state.ordinal()) {
         // The cases rely on the declaration order of WebRTC's PeerConnection.IceConnectionState,
         // whose seven values map to ordinals 0 to 6; reordering that enum would map states to the
         // wrong status.
         case 0:
         case 1:
            status = MediaPublisherState.ConnectionStatus.CONNECTING;
            break;
         case 2:
         case 3:
            status = MediaPublisherState.ConnectionStatus.CONNECTED;
            break;
         case 4:
         case 5:
         case 6:
            status = MediaPublisherState.ConnectionStatus.IDLE;
            break;
         default:
            // Reached only by an ordinal above 6.
            throw new NoWhenBranchMatchedException();
         }

         connection.setConnectionStatus(status);
      } else if (event instanceof PublisherEvent.Published) {
         // The response is cast to MediaBrokerClient.StreamAnswer, and any other type throws ClassCastException.
         this.manager.setStreamId(((MediaBrokerClient.StreamAnswer)((PublisherEvent.Published)event).response).getStreamId());
      } else if (event instanceof PublisherEvent.StatsReceived) {
         // Subjects let any number of subscribers observe the stats and volume streams.
         this.manager.statsSubject.onNext(((PublisherEvent.StatsReceived)event).stats);
      } else if (event instanceof PublisherEvent.StreamVolume) {
         this.manager.volumeSubject.onNext(((PublisherEvent.StreamVolume)event).value);
      }

   }
}
