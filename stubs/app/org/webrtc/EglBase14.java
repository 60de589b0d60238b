// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the EGL14 context type the hardware encoder factory tests for.
package org.webrtc;

public interface EglBase14 extends EglBase {
  interface Context extends EglBase.Context {
  }
}
