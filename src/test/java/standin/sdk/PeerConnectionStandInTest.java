package standin.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

// The WebRTC stand-in negotiates like the SDK (offer, answer, descriptions, ICE) with no media.
public class PeerConnectionStandInTest {
  private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
  private final SdpObserver sdp = new SdpObserver() {
    @Override
    public void onCreateSuccess(SessionDescription description) {
      results.add(description);
    }

    @Override
    public void onSetSuccess() {
      results.add("set");
    }

    @Override
    public void onCreateFailure(String error) {
      results.add("create failed: " + error);
    }

    @Override
    public void onSetFailure(String error) {
      results.add("set failed: " + error);
    }
  };

  private Object next() throws InterruptedException {
    return results.poll(5, TimeUnit.SECONDS);
  }

  @Test
  public void publisherOfferAndSubscriberAnswerConnect() throws Exception {
    PeerConnectionFactory.initialize(
        PeerConnectionFactory.InitializationOptions.builder((Context) null).createInitializationOptions());
    PeerConnectionFactory factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
    CountDownLatch publisherConnected = new CountDownLatch(1);
    PeerConnection publisher = factory.createPeerConnection(
        new PeerConnection.RTCConfiguration(Collections.emptyList()), new PeerConnection.Observer() {
          @Override
          public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
            if (state == PeerConnection.IceConnectionState.CONNECTED) {
              publisherConnected.countDown();
            }
          }
        });
    MediaStream local = factory.createLocalMediaStream("ARDAMS");
    local.addTrack(factory.createVideoTrack("ARDAMSv0", factory.createVideoSource(false)));
    local.addTrack(factory.createAudioTrack("ARDAMSa0", factory.createAudioSource(new MediaConstraints())));
    assertTrue(publisher.addStream(local));

    MediaStream[] remote = new MediaStream[1];
    CountDownLatch streamAdded = new CountDownLatch(1);
    PeerConnection subscriber = factory.createPeerConnection(
        new PeerConnection.RTCConfiguration(Collections.emptyList()), new PeerConnection.Observer() {
          @Override
          public void onAddStream(MediaStream stream) {
            remote[0] = stream;
            streamAdded.countDown();
          }
        });

    publisher.createOffer(sdp, new MediaConstraints());
    SessionDescription offer = (SessionDescription) next();
    assertEquals(SessionDescription.Type.OFFER, offer.type);
    publisher.setLocalDescription(sdp, offer);
    assertEquals("set", next());
    subscriber.setRemoteDescription(sdp, offer);
    assertEquals("set", next());
    subscriber.createAnswer(sdp, new MediaConstraints());
    SessionDescription answer = (SessionDescription) next();
    subscriber.setLocalDescription(sdp, answer);
    assertEquals("set", next());
    publisher.setRemoteDescription(sdp, answer);
    assertEquals("set", next());

    assertTrue(publisherConnected.await(5, TimeUnit.SECONDS));
    assertTrue(streamAdded.await(5, TimeUnit.SECONDS));
    assertEquals("ARDAMS", remote[0].getId());
    assertEquals(1, remote[0].audioTracks.size());
    assertEquals(1, remote[0].videoTracks.size());
    assertEquals(2, publisher.getSenders().size());

    publisher.dispose();
    publisher.createOffer(sdp, new MediaConstraints());
    assertTrue(((String) next()).startsWith("create failed"));
  }
}
