/*
 * Click handler that opens the direct message settings dialog over the activity. It first hides
 * the soft keyboard for the web view and clears the web view's focus. This ensures the keyboard is
 * down and the page is no longer taking input when the dialog appears.
 */
package app.chat.webview;

import android.view.View;

import app.ui.binding.WebContentBinding2;

import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;
import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final WebContentBinding2 binding;
    public final DirectMessageWebViewActivity activity;
    public final DirectMessageWebViewActivity.PageType type;

    public SettingClickListener(WebContentBinding2 binding, DirectMessageWebViewActivity activity, DirectMessageWebViewActivity.PageType type, DirectMessageWebViewActivity context) {
        super(1);
        this.binding = binding;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke(View view) {
        shared.helper.android.data.format.common.util.FormatUtils.hideKeyboard(this.activity, this.binding.webView);
        this.binding.webView.clearFocus();
        // The tag lets the fragment manager find this dialog again by that name.
        new DirectMessageSettingDialogFragment().show(this.activity.getSupportFragmentManager(), "DirectMessageSettingDialogFragment");
        return Unit.INSTANCE;
    }
}
