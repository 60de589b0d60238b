// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an RTP sender of one local track; it keeps the parameters it is given.
package org.webrtc;

public class RtpSender {
  private final MediaStreamTrack track;
  private RtpParameters parameters = new RtpParameters();

  RtpSender(MediaStreamTrack track) {
    this.track = track;
    parameters.encodings.add(new RtpParameters.Encoding());
  }

  public MediaStreamTrack track() {
    return track;
  }

  public synchronized RtpParameters getParameters() {
    return parameters;
  }

  public synchronized boolean setParameters(RtpParameters parameters) {
    this.parameters = parameters;
    return true;
  }
}
