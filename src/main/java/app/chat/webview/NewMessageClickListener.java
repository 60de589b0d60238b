/*
 * Kotlin one-argument function used as a click handler. For any view it opens the new-message page
 * of the direct message web view activity for a result. Android delivers that result back to the
 * activity's onActivityResult with request code 256.
 */
package app.chat.webview;

import android.view.View;

import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewMessageClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final DirectMessageWebViewActivity activity;
    public final DirectMessageWebViewActivity.PageType type;
    public final DirectMessageWebViewActivity context;

    public NewMessageClickListener(DirectMessageWebViewActivity activity, DirectMessageWebViewActivity.PageType type, DirectMessageWebViewActivity context) {
        // Arity 1 matches Function1 for Kotlin's function-type checks.
        super(1);
        this.activity = activity;
        this.type = type;
        this.context = context;
    }

    @Override
    public Unit invoke(View view) {
        // The intent is built from context, and activity starts it.
        this.activity.startActivityForResult(DirectMessageWebViewActivity.Companion.createIntent(this.context, DirectMessageWebViewActivity.PageType.NewMessage.INSTANCE), 256);
        return Unit.INSTANCE;
    }
}
