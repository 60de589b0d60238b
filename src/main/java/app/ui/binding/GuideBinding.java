/*
 * Abstract binding for a guide screen with a web view and confirm and skip buttons in a container.
 * It is bound to a GuideModel and a PopupWebPageState through setters a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.chat.webview.PopupWebPageState;
import app.login.GuideModel;

public abstract class GuideBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final LinearLayout container;
    public GuideModel guideModel;
    public PopupWebPageState settingsModel;
    public final Button skipButton;
    public final WebView webView;

    public abstract void setGuideModel(GuideModel GuideModel);

    public abstract void setSettingsModel(PopupWebPageState PopupWebPageState);

    /**
     * The plain View argument is not stored in any field; the others are kept as given.
     */
    public GuideBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, View view, Button confirmButton, Button skipButton, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.confirmButton = confirmButton;
        this.skipButton = skipButton;
        this.webView = webView;
    }
}
