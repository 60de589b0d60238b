/*
 * Abstract data-binding base for a full-screen web page layout with a divider, a content layout,
 * an action button, a status text and a web view. Subclasses implement setViewModel to bind a
 * FullScreenWebPageViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.webview.FullScreenWebPageViewModel;

public abstract class WebPageBinding4 extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView statusText;

    /**
     * The constructor leaves this null.
     */
    public FullScreenWebPageViewModel viewModel;

    @NonNull
    public final WebView detailWebView;

    /**
     * titleText and container are accepted but not stored in any field.
     */
    public WebPageBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, TextView titleText, ConstraintLayout contentLayout, Button actionButton, TextView statusText
        , ConstraintLayout container, WebView detailWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.detailWebView = detailWebView;
    }

    public abstract void setViewModel(@Nullable FullScreenWebPageViewModel viewModel);
}
