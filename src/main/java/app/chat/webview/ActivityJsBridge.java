/*
 * Adds activity-bound actions to the JavaScript bridge, so a page in a WebView can close the
 * hosting activity or open the system share sheet. The activity is held only weakly. Each call
 * fetches it first and does nothing once it has been collected.
 */
package app.chat.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.obbetra.bora.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityJsBridge extends BaseJsBridge {

    /**
     * Weak so that the bridge does not keep the activity alive; get() returns null after the
     * activity is gone, which both methods check for.
     */
    public final WeakReference<Activity> activityRef;

    public ActivityJsBridge(Activity activity) {
        if (activity == null) {
            // A null activity is rejected here rather than stored.
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        this.activityRef = new WeakReference<>(activity);
    }

    @JavascriptInterface
    public final void closeWindow() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public final void share(String text, String url) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        } else if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        } else {
            Activity activity = this.activityRef.get();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "this");
                // Text and URL are joined with a newline, so "Look" and "u" become "Look\nu" in
                // the shared message.
                String shareText = text + "\n" + url;
                if (shareText != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // The chooser makes the system ask which app receives the plain-text share,
                    // and its title comes from a string resource.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_link_chooser_title)));
                    return;
                }
                Intrinsics.checkNotNullParameter(null, "text");
                throw null;
            }
        }
    }
}
