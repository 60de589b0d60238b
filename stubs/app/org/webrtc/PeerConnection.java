// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a peer connection that negotiates plausibly and
// carries no media. Offers and answers are written from the tracks added and the remote m-lines; setting
// both descriptions succeeds and then reports ICE as checking, then connected; a remote description that
// sends media raises onAddStream once. Callbacks run on the factory's signaling thread, as in the SDK.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class PeerConnection {
  public enum IceGatheringState { NEW, GATHERING, COMPLETE }

  public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

  public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

  public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

  public enum TlsCertPolicy { TLS_CERT_POLICY_SECURE, TLS_CERT_POLICY_INSECURE_NO_CHECK }

  public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

  public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

  public enum CandidateNetworkPolicy { ALL, LOW_COST }

  public enum KeyType { RSA, ECDSA }

  /** The SDK's observer; every callback defaults to doing nothing. */
  public interface Observer {
    /**
     * In the SDK most of these callbacks, onSignalingChange among them, are abstract and must be
     * implemented.
     */
    default void onSignalingChange(SignalingState newState) {}

    default void onIceConnectionChange(IceConnectionState newState) {}

    default void onConnectionChange(PeerConnectionState newState) {}

    default void onIceConnectionReceivingChange(boolean receiving) {}

    default void onIceGatheringChange(IceGatheringState newState) {}

    default void onIceCandidate(IceCandidate candidate) {}

    default void onIceCandidatesRemoved(IceCandidate[] candidates) {}

    default void onAddStream(MediaStream stream) {}

    default void onRemoveStream(MediaStream stream) {}

    default void onDataChannel(DataChannel dataChannel) {}

    default void onRenegotiationNeeded() {}

    default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}

    default void onTrack(RtpTransceiver transceiver) {}
  }

  public static class IceServer {
    public final List<String> urls;
    public final String username;
    public final String password;
    public final TlsCertPolicy tlsCertPolicy;

    private IceServer(List<String> urls, String username, String password, TlsCertPolicy tlsCertPolicy) {
      this.urls = urls;
      this.username = username;
      this.password = password;
      this.tlsCertPolicy = tlsCertPolicy;
    }

    public static Builder builder(String url) {
      return new Builder(Collections.singletonList(url));
    }

    public static class Builder {
      private final List<String> urls;
      private String username = "";
      private String password = "";
      private TlsCertPolicy tlsCertPolicy = TlsCertPolicy.TLS_CERT_POLICY_SECURE;

      Builder(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
          throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
        }
        this.urls = urls;
      }

      public Builder setUsername(String username) {
        this.username = username;
        return this;
      }

      public Builder setPassword(String password) {
        this.password = password;
        return this;
      }

      public Builder setTlsCertPolicy(TlsCertPolicy tlsCertPolicy) {
        this.tlsCertPolicy = tlsCertPolicy;
        return this;
      }

      public IceServer createIceServer() {
        return new IceServer(urls, username, password, tlsCertPolicy);
      }
    }
  }

  public static class RTCConfiguration {
    public List<IceServer> iceServers;
    public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
    public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
    public CandidateNetworkPolicy candidateNetworkPolicy = CandidateNetworkPolicy.ALL;
    public int iceCandidatePoolSize;
    public boolean enableCpuOveruseDetection = true;
    public boolean disableLinkLocalNetworks;
    public Boolean enableDtlsSrtp;
    public RtcCertificatePem certificate;
    public String xlatPrefix;
    public boolean initAudioOnCreate;

    public RTCConfiguration(List<IceServer> iceServers) {
      this.iceServers = iceServers;
    }
  }

  private final Observer observer;
  private final Executor signalingThread;
  private final List<MediaStream> localStreams = new ArrayList<>();
  private final List<RtpSender> senders = new ArrayList<>();
  private SessionDescription localDescription;
  private SessionDescription remoteDescription;
  private MediaStream remoteStream;
  private SignalingState signalingState = SignalingState.STABLE;
  private IceConnectionState iceConnectionState = IceConnectionState.NEW;
  private boolean closed;
  private boolean disposed;

  PeerConnection(Observer observer, Executor signalingThread) {
    this.observer = observer;
    this.signalingThread = signalingThread;
  }

  public synchronized SessionDescription getLocalDescription() {
    return localDescription;
  }

  public synchronized boolean addStream(MediaStream stream) {
    if (closed || localStreams.contains(stream)) {
      return false;
    }
    localStreams.add(stream);
    for (AudioTrack track : stream.audioTracks) {
      senders.add(new RtpSender(track));
    }
    for (VideoTrack track : stream.videoTracks) {
      senders.add(new RtpSender(track));
    }
    return true;
  }

  public synchronized List<RtpSender> getSenders() {
    return new ArrayList<>(senders);
  }

  public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
    signalingThread.execute(() -> {
      String error = null;
      String sdp = null;
      synchronized (this) {
        if (closed) {
          error = "CreateOffer called when PeerConnection is closed.";
        } else {
          sdp = Sdp.offer(localStreams, "true".equals(constraintValue(constraints, "OfferToReceiveAudio")),
              "true".equals(constraintValue(constraints, "OfferToReceiveVideo")));
        }
      }
      if (error != null) {
        sdpObserver.onCreateFailure(error);
      } else {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp));
      }
    });
  }

  public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
    signalingThread.execute(() -> {
      String error = null;
      String sdp = null;
      synchronized (this) {
        if (closed) {
          error = "CreateAnswer called when PeerConnection is closed.";
        } else if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
          error = "CreateAnswer failed because remote_description is not an offer.";
        } else {
          sdp = Sdp.answer(remoteDescription.description, localStreams);
        }
      }
      if (error != null) {
        sdpObserver.onCreateFailure(error);
      } else {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp));
      }
    });
  }

  public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
    signalingThread.execute(() -> setDescription(sdpObserver, sdp, true));
  }

  public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
    signalingThread.execute(() -> setDescription(sdpObserver, sdp, false));
  }

  private void setDescription(SdpObserver sdpObserver, SessionDescription sdp, boolean local) {
    String error = null;
    SignalingState newState = null;
    MediaStream addedStream = null;
    boolean connect = false;
    synchronized (this) {
      // Any offer needs STABLE here; JSEP, which the SDK follows, also lets a new offer replace a
      // pending one of the same side.
      SignalingState expected = sdp.type == SessionDescription.Type.OFFER ? SignalingState.STABLE
          : local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
      if (closed) {
        error = "Called in wrong state: closed";
      } else if (sdp.description == null || !sdp.description.startsWith("v=0")) {
        // Only a leading v=0 is checked; the SDK parses the whole description and fails on any
        // malformed line.
        error = "Failed to parse SessionDescription.";
      } else if (signalingState != expected) {
        error = "Called in wrong state: " + signalingState;
      } else {
        if (local) {
          localDescription = sdp;
        } else {
          remoteDescription = sdp;
          // Only the first remote description that sends media yields a stream, and onAddTrack and
          // onTrack never fire, whereas the SDK reports each new remote stream and track.
          if (remoteStream == null && Sdp.sendsMedia(sdp.description)) {
            remoteStream = Sdp.remoteStream(sdp.description);
            addedStream = remoteStream;
          }
        }
        newState = sdp.type != SessionDescription.Type.OFFER ? SignalingState.STABLE
            : local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
        signalingState = newState;
        connect = newState == SignalingState.STABLE && iceConnectionState == IceConnectionState.NEW;
      }
    }
    if (error != null) {
      sdpObserver.onSetFailure(error);
      return;
    }
    observer.onSignalingChange(newState);
    if (addedStream != null) {
      observer.onAddStream(addedStream);
    }
    sdpObserver.onSetSuccess();
    // No candidates are gathered, so onIceCandidate, onIceGatheringChange and onConnectionChange
    // never fire; ICE connects once signaling first reaches STABLE, where the SDK needs real
    // candidate checks.
    if (connect) {
      signalingThread.execute(() -> {
        changeIceState(IceConnectionState.CHECKING);
        changeIceState(IceConnectionState.CONNECTED);
      });
    }
  }

  private void changeIceState(IceConnectionState state) {
    synchronized (this) {
      if (closed) {
        return;
      }
      iceConnectionState = state;
    }
    observer.onIceConnectionChange(state);
  }

  /**
   * The SDK's version returns a boolean and fills reports from its engine; here the observer
   * always gets an empty array.
   */
  public void getStats(StatsObserver statsObserver, MediaStreamTrack track) {
    // No media flows, so there is nothing to measure.
    signalingThread.execute(() -> statsObserver.onComplete(new StatsReport[0]));
  }

  public void close() {
    synchronized (this) {
      if (closed) {
        return;
      }
      closed = true;
      signalingState = SignalingState.CLOSED;
      iceConnectionState = IceConnectionState.CLOSED;
    }
    // These run on the caller's thread, not on the signaling thread the SDK uses.
    observer.onIceConnectionChange(IceConnectionState.CLOSED);
    observer.onSignalingChange(SignalingState.CLOSED);
  }

  public void dispose() {
    close();
    synchronized (this) {
      if (disposed) {
        return;
      }
      disposed = true;
      // The lists are only cleared; the SDK's dispose also disposes each local stream and sender,
      // and with them their tracks.
      localStreams.clear();
      senders.clear();
    }
  }

  private static String constraintValue(MediaConstraints constraints, String key) {
    if (constraints == null) {
      return null;
    }
    for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
      if (pair.getKey().equals(key)) {
        return pair.getValue();
      }
    }
    return null;
  }

  /** Writes and reads the few SDP lines the stand-in needs. */
  static final class Sdp {
    private static String header(String streamId) {
      return "v=0\r\no=- " + (System.nanoTime() & Long.MAX_VALUE) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
          + "a=msid-semantic: WMS" + (streamId == null ? "" : " " + streamId) + "\r\n";
    }

    private static String media(String kind, int mid, String direction, String streamId, String trackId) {
      boolean audio = kind.equals("audio");
      return "m=" + kind + " 9 UDP/TLS/RTP/SAVPF " + (audio ? "111" : "96") + "\r\nc=IN IP4 0.0.0.0\r\na=mid:" + mid
          + "\r\na=" + direction + "\r\n" + (trackId == null ? "" : "a=msid:" + streamId + " " + trackId + "\r\n")
          + (audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
    }

    static String offer(List<MediaStream> streams, boolean receiveAudio, boolean receiveVideo) {
      // Only the first stream and its first audio and video track reach the offer, with no ICE
      // credentials or DTLS fingerprint; the SDK describes every added track.
      MediaStream stream = streams.isEmpty() ? null : streams.get(0);
      StringBuilder sdp = new StringBuilder(header(stream == null ? null : stream.getId()));
      int mid = 0;
      String audioTrack = stream == null || stream.audioTracks.isEmpty() ? null : stream.audioTracks.get(0).id();
      String videoTrack = stream == null || stream.videoTracks.isEmpty() ? null : stream.videoTracks.get(0).id();
      if (audioTrack != null || receiveAudio) {
        sdp.append(media("audio", mid++, direction(audioTrack != null, receiveAudio),
            stream == null ? null : stream.getId(), audioTrack));
      }
      if (videoTrack != null || receiveVideo) {
        sdp.append(media("video", mid, direction(videoTrack != null, receiveVideo),
            stream == null ? null : stream.getId(), videoTrack));
      }
      return sdp.toString();
    }

    static String answer(String remoteOffer, List<MediaStream> streams) {
      MediaStream stream = streams.isEmpty() ? null : streams.get(0);
      StringBuilder sdp = new StringBuilder(header(stream == null ? null : stream.getId()));
      int mid = 0;
      for (String section : remoteOffer.split("\r?\nm=")) {
        // Sections other than audio and video are left out, whereas the SDK answers each offered
        // m-line, rejecting unused ones with port 0.
        if (!section.startsWith("audio") && !section.startsWith("video")) {
          continue;
        }
        String kind = section.startsWith("audio") ? "audio" : "video";
        String track = stream == null ? null
            : kind.equals("audio") ? (stream.audioTracks.isEmpty() ? null : stream.audioTracks.get(0).id())
            : (stream.videoTracks.isEmpty() ? null : stream.videoTracks.get(0).id());
        boolean remoteSends = !section.contains("a=recvonly") && !section.contains("a=inactive");
        boolean remoteReceives = !section.contains("a=sendonly") && !section.contains("a=inactive");
        boolean send = track != null && remoteReceives;
        sdp.append(media(kind, mid++, direction(send, remoteSends), stream == null ? null : stream.getId(),
            send ? track : null));
      }
      return sdp.toString();
    }

    private static String direction(boolean send, boolean receive) {
      return send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
    }

    static boolean sendsMedia(String sdp) {
      for (String section : sdp.split("\r?\nm=")) {
        if ((section.startsWith("audio") || section.startsWith("video"))
            && !section.contains("a=recvonly") && !section.contains("a=inactive")) {
          return true;
        }
      }
      return false;
    }

    static MediaStream remoteStream(String sdp) {
      String streamId = "remote";
      for (String line : sdp.split("\r?\n")) {
        if (line.startsWith("a=msid:")) {
          streamId = line.substring("a=msid:".length()).split(" ")[0];
          break;
        }
      }
      MediaStream stream = new MediaStream(streamId);
      int index = 0;
      for (String section : sdp.split("\r?\nm=")) {
        boolean sends = !section.contains("a=recvonly") && !section.contains("a=inactive");
        if (sends && section.startsWith("audio")) {
          stream.addTrack(new AudioTrack(streamId + "a" + index++));
        } else if (sends && section.startsWith("video")) {
          stream.addTrack(new VideoTrack(streamId + "v" + index++));
        }
      }
      return stream;
    }
  }
}
