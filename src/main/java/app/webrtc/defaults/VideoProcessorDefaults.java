/*
 * Adapts a captured frame by cropping and scaling it, or drops it, according to
 * FrameAdaptationParameters. onFrameCaptured sends the result through adaptFrame, passes any
 * surviving frame to the processor's one-argument onFrameCaptured, and then releases it.
 */
package app.webrtc.defaults;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

public final class VideoProcessorDefaults {
  public static void onFrameCaptured(VideoProcessor instance, VideoFrame frame,
      VideoProcessor.FrameAdaptationParameters parameters) {
    VideoFrame adaptedFrame = adaptFrame(frame, parameters);
    if (adaptedFrame != null) {
      instance.onFrameCaptured(adaptedFrame);
      // The adapted frame is released right after the call, so a processor that keeps the frame
      // beyond onFrameCaptured has to retain it itself.
      adaptedFrame.release();
    }
  }

  public static VideoFrame adaptFrame(
      VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters) {
    if (parameters.drop) {
      // A dropped frame yields null, and the caller then skips the processor entirely.
      return null;
    }

    // For example, crop (0, 0, 1280, 720) with scale 640x360 produces a half-size buffer covering
    // the whole 1280x720 source.
    final VideoFrame.Buffer adaptedBuffer =
        frame.getBuffer().cropAndScale(parameters.cropX, parameters.cropY, parameters.cropWidth,
            parameters.cropHeight, parameters.scaleWidth, parameters.scaleHeight);
    // Rotation comes from the source frame, but the timestamp comes from the parameters, not from
    // frame.
    return new VideoFrame(adaptedBuffer, frame.getRotation(), parameters.timestampNs);
  }
}
