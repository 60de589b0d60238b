/*
 * Logs the message, a newline and the cause's stack trace at error level under the tag.
 */
package app.data;

import android.util.Log;

public class ErrorLog {
  public static void logError(String tag, String error, Throwable cause) {
    Log.e("" + tag,
        new StringBuilder().append(error).append('\n').append(Log.getStackTraceString(cause)).toString());
  }
}
