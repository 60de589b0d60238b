/*
 * Forwards Timber log calls at info priority and above to Crashlytics as breadcrumb lines, and
 * records any attached throwable as a non-fatal exception; verbose and debug calls return before
 * anything is sent.
 */
package app.log;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {
    public final FirebaseCrashlytics crashlytics;

    public CrashlyticsTree() {
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Skip verbose and debug priorities
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }

        String priorityPrefix;
        switch (priority) {
            case Log.INFO:
                priorityPrefix = "I";
                break;
            case Log.WARN:
                priorityPrefix = "W";
                break;
            case Log.ERROR:
                priorityPrefix = "E";
                break;
            case Log.ASSERT:
                priorityPrefix = "A";
                break;
            default:
                priorityPrefix = "?";
                break;
        }
        // Builds lines such as "W/Net: timeout" for a warn call tagged "Net"; a priority above
        // Log.ASSERT gives "?", and a null tag is concatenated as the text "null".
        crashlytics.log(priorityPrefix + "/" + tag + ": " + message);
        if (t != null) {
            crashlytics.recordException(t);
        }
    }
}
