/*
 * RxJava Action that, when run, starts DirectMessageWebViewActivity on its List page type from the
 * Activity captured at construction, building the intent through the companion's createIntent.
 */
package app.main.roomlist;

import android.app.Activity;

import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;
import io.reactivex.functions.Action;

public final class OpenDirectMessageListAction implements Action {
    public final Activity activity;

    public OpenDirectMessageListAction(Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        Activity activity2 = this.activity;
        DirectMessageWebViewActivity.Companion companion = DirectMessageWebViewActivity.Companion;
        // A null companion throws rather than silently skipping the navigation.
        if (companion != null) {
            activity2.startActivity(companion.createIntent(activity2, DirectMessageWebViewActivity.PageType.List.INSTANCE));
        } else {
            throw null;
        }
    }
}
