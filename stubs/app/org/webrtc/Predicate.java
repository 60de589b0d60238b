// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a test on a value.
package org.webrtc;

public interface Predicate<T> {
  boolean test(T arg);
}
