// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an SDP value.
package org.webrtc;

public class SessionDescription {
  public enum Type {
    OFFER, PRANSWER, ANSWER
  }

  public final Type type;
  public final String description;

  public SessionDescription(Type type, String description) {
    this.type = type;
    this.description = description;
  }
}
