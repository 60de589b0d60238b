// Stand-in for the WebRTC Android SDK (org.webrtc, not served): log lines go to android.util.Log.
package org.webrtc;

import android.util.Log;

public class Logging {
  public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

  private static volatile Severity minSeverity = Severity.LS_INFO;

  public static void enableLogToDebugOutput(Severity severity) {
    minSeverity = severity;
  }

  /**
   * A null tag or message is passed on here, while the SDK's log call throws
   * IllegalArgumentException.
   */
  public static void d(String tag, String message) {
    if (minSeverity.ordinal() <= Severity.LS_INFO.ordinal()) Log.d(tag, message);
  }

  public static void w(String tag, String message) {
    if (minSeverity.ordinal() <= Severity.LS_WARNING.ordinal()) Log.w(tag, message);
  }

  public static void e(String tag, String message) {
    if (minSeverity.ordinal() <= Severity.LS_ERROR.ordinal()) Log.e(tag, message);
  }

  public static void e(String tag, String message, Throwable e) {
    if (minSeverity.ordinal() <= Severity.LS_ERROR.ordinal()) Log.e(tag, message, e);
  }
}
