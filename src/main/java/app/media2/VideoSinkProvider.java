/*
 * Supplies a WebRTC VideoSink to whoever needs to send frames.
 */
package app.media2;

import org.webrtc.VideoSink;

public interface VideoSinkProvider {
    VideoSink getSink();
}
