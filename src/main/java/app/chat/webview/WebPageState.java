/*
 * Observable view state for a web page screen: url, title and a loading flag. Each is held in a
 * notifying delegate created with its own number and initial value. Getters and setters pass this
 * object and the matching PROPERTIES entry to their delegate, so each index must match the order
 * in the static block: 0 url, 1 title, 2 loading. Loading has no accessor here and is written
 * directly through loadingDelegate.
 */
package app.chat.webview;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WebPageState extends ObservableHost {
    // Property references handed to the delegates: url, title, loading.
    public static final KProperty[] PROPERTIES;
    /**
     * Url and title both start as null until a setter runs.
     */
    public final NotifyingValueDelegate urlDelegate = new NotifyingValueDelegate<>(280, null);
    public final NotifyingValueDelegate titleDelegate = new NotifyingValueDelegate<>(271, null);
    /**
     * Starts true, so the page counts as loading before the first page-start callback arrives.
     */
    public final EqualityNotifyingDelegate loadingDelegate = new EqualityNotifyingDelegate<>(143, Boolean.TRUE);

    static {
        KProperty[] properties = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageState.class), "url", "getUrl()Ljava/lang/String;")),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageState.class), "title", "getTitle()Ljava/lang/String;")),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageState.class), "loading", "getLoading()Z"))
        };
        PROPERTIES = properties;
    }

    public final String getUrl() { return (String) urlDelegate.getValue(this, PROPERTIES[0]); }

    public final void setUrl(String url) { urlDelegate.setValue(this, PROPERTIES[0], url); }

    public final String getTitle() { return (String) titleDelegate.getValue(this, PROPERTIES[1]); }

    public final void setTitle(String title) { titleDelegate.setValue(this, PROPERTIES[1], title); }
}
