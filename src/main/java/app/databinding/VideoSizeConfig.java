package app.databinding;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Size;

import com.obbetra.bora.App;

public final class VideoSizeConfig {
  public static final VideoSizeConfig INSTANCE = null;
  public static final Size DEFAULT_SIZE = new Size(360, 640);

  /** The capture size class chosen now (the "use_wide_cam" preference); read on every get(). */
  public static final java.util.function.Supplier<AspectRatio> defaultProfile =
      () -> AspectRatio.Companion.selectAspectRatio();

  /** The camera capture size of the aspect ratio chosen when this config was read. */
  public final Size captureSize;

  /** The size the video source outputs (frames are scaled from captureSize to it). */
  public final Size outputResolution;

  private VideoSizeConfig(Size captureSize, Size outputResolution) {
    this.captureSize = captureSize;
    this.outputResolution = outputResolution;
  }

  /** The sizes as configured now: the current profile's capture size and DEFAULT_SIZE output. */
  public static VideoSizeConfig getInstance() {
    return new VideoSizeConfig(defaultProfile.get().size, DEFAULT_SIZE);
  }

  /**
   * Each ratio holds a capture size, a preview size and a thumbnail size: HD captures 1280x720
   * (16:9) and SD captures 640x480 (4:3).
   */
  public enum AspectRatio {

    HD_ASPECT_RATIO_SIZE_CLASS(
        new Size(1280, 720),
        new Size(768, 432),
        new Size(768, 432)
    ),

    SD_ASPECT_RATIO_SIZE_CLASS(
        new Size(640, 480),
        new Size(560, 480),
        new Size(640, 480)
    );

    public final Size size;
    public final Size previewSize;
    public final Size thumbnailSize;

    AspectRatio(Size size, Size previewSize, Size thumbnailSize) {
      this.size = size;
      this.previewSize = previewSize;
      this.thumbnailSize = thumbnailSize;
    }

    public static final class Companion {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      }

      /**
       * The "use_wide_cam" preference is read on every call and defaults to false, so a missing
       * key selects SD.
       */
      public final AspectRatio selectAspectRatio() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        boolean isWide = preferences.getBoolean("use_wide_cam", false);
        return (isWide
            ? AspectRatio.HD_ASPECT_RATIO_SIZE_CLASS
            : AspectRatio.SD_ASPECT_RATIO_SIZE_CLASS
        );
      }
    }

    public static final Companion Companion = new Companion(null);
  }
}
