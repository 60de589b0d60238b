/*
 * Back-button handler for the direct-message web view. It hides the soft keyboard, then steps back
 * in the WebView history, or finishes the activity when there is no history left.
 */
package app.chat.webview;

import android.view.View;
import android.webkit.WebView;

import app.ui.binding.WebContentBinding2;

import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DirectMessageBackClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final DirectMessageWebViewActivity activity;
    public final WebContentBinding2 binding;
    public final DirectMessageWebViewActivity.PageType pageType;

    public DirectMessageBackClick(WebContentBinding2 webContentBinding, DirectMessageWebViewActivity directMessageWebViewActivity, DirectMessageWebViewActivity.PageType pageType, DirectMessageWebViewActivity receiverActivity) {
        super(1);
        this.binding = webContentBinding;
        this.activity = directMessageWebViewActivity;
        this.pageType = pageType;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            DirectMessageWebViewActivity directMessageWebViewActivity = this.activity;
            WebView webView = this.binding.webView;
            Intrinsics.checkNotNullExpressionValue(webView, "webView");
            // The keyboard is hidden first, so it does not stay open over the previous page or the
            // closing screen.
            shared.helper.android.data.format.common.util.FormatUtils.hideKeyboard(directMessageWebViewActivity, webView);
            // History is checked and navigated on the activity's current binding, while the
            // keyboard is hidden using the stored binding's WebView.
            if (this.activity.getBinding().webView.canGoBack()) {
                this.activity.getBinding().webView.goBack();
            } else {
                this.activity.finish();
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
