/*
 * Base JavaScript bridge that exposes read-only values to web pages: the device locale, a fixed
 * platform tag and the API endpoint. All three are captured once in the constructor. Later locale
 * or preference changes are not seen by a bridge that already exists.
 */
package app.chat.webview;

import android.preference.PreferenceManager;
import android.webkit.JavascriptInterface;

import com.obbetra.bora.App;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseJsBridge {

    public final String uiLocale;
    public final String platform = "ANDROID";
    public final String featureApiEndpoint;

    public BaseJsBridge() {
        // Locale.toString gives forms such as en_US, with an underscore, not a hyphenated language
        // tag.
        String locale = Locale.getDefault().toString();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault().toString()");
        uiLocale = locale;
        // A saved server_url preference wins. When it is absent, the bora.api.url system property
        // is used, and failing that a built-in default.
        featureApiEndpoint = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getString("server_url", System.getProperty("bora.api.url", "https://api.example"));
    }

    @JavascriptInterface
    public final void notifyMyProfileUpdated() {

    }

    @JavascriptInterface
    public final String getUiLocale() {
        return uiLocale;
    }

    @JavascriptInterface
    public final String getPlatform() {
        return platform;
    }

    @JavascriptInterface
    public final String getFeatureApiEndpoint() {
        return featureApiEndpoint;
    }
}
