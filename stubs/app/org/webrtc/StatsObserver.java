// Stand-in for the WebRTC Android SDK (org.webrtc, not served): receiver of stats reports.
package org.webrtc;

public interface StatsObserver {
  void onComplete(StatsReport[] reports);
}
