/*
 * Holds bindable state for a popup web page: a loading flag that starts true and a load progress
 * that starts at zero.
 */
package app.chat.webview;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PopupWebPageState extends ObservableHost {
    // the first arguments are data binding ids
    public final EqualityNotifyingDelegate loading = new EqualityNotifyingDelegate<>(143, Boolean.TRUE);
    public final EqualityNotifyingDelegate progress = new EqualityNotifyingDelegate<>(204, 0);

    /**
     * Index 0 is the loading reference and 1 the progress reference; the popup web and chrome
     * clients pass these indices when they write values.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PopupWebPageState.class), "loading", "getLoading()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PopupWebPageState.class), "progress", "getProgress()I"))};
}
