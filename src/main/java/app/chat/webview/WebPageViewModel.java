/*
 * Observable state for a web page screen: token, url, title, loading, progress, and an error group
 * made of a flag, a message resource and a reloadable flag. Each property is backed by a notifying
 * delegate on the ObservableHost base, keyed by a handle from the static property array. showError
 * sets all three error properties from one WebErrorType, so the flag, its message and whether
 * reload is offered come from the same source.
 */
package app.chat.webview;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;
import app.store.premium.WebErrorType;

import com.obbetra.bora.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WebPageViewModel extends ObservableHost {
    /**
     * Indexes are 0 token, 1 url, 2 title, 3 loading, 4 progress, 5 error, 6 errorMessage, 7
     * reloadable; accessor indexes must stay in step with this order.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel.class), "token", "getToken()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel.class), "url", "getUrl()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel.class), "title", "getTitle()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel.class), "loading", "getLoading()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel.class), "progress", "getProgress()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel.class), "error", "getError()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel.class), "errorMessage", "getErrorMessage()I")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel.class), "reloadable", "getReloadable()Z"))};
    /**
     * Starts with no error.
     */
    public final EqualityNotifyingDelegate error$delegate = new EqualityNotifyingDelegate<>(56, Boolean.FALSE);
    /**
     * errorMessage defaults to the network-error string, so a message resource exists before any
     * showError call.
     */
    public final EqualityNotifyingDelegate errorMessage$delegate = new EqualityNotifyingDelegate<>(57, R.string.webview_network_error);
    /**
     * Unlike the full-screen model, loading starts false here.
     */
    public final EqualityNotifyingDelegate loading$delegate = new EqualityNotifyingDelegate<>(143, Boolean.FALSE);
    public final EqualityNotifyingDelegate progress$delegate = new EqualityNotifyingDelegate<>(204, 0);
    /**
     * Reload is not offered until showError copies a type's recoverable flag.
     */
    public final EqualityNotifyingDelegate reloadable$delegate = new EqualityNotifyingDelegate<>(210, Boolean.FALSE);
    public final NotifyingValueDelegate title$delegate = new NotifyingValueDelegate<>(269, null);
    public final NotifyingValueDelegate token$delegate = new NotifyingValueDelegate<>(276, null);
    public final NotifyingValueDelegate url$delegate = new NotifyingValueDelegate<>(280, null);

    public final String getToken() { return (String) token$delegate.getValue(this, $$delegatedProperties[0]); }

    public final void setToken(String token) { token$delegate.setValue(this, $$delegatedProperties[0], token); }

    public final String getUrl() { return (String) url$delegate.getValue(this, $$delegatedProperties[1]); }

    public final void setUrl(String url) { url$delegate.setValue(this, $$delegatedProperties[1], url); }

    public final String getTitle() { return (String) title$delegate.getValue(this, $$delegatedProperties[2]); }

    public final void setTitle(String title) { title$delegate.setValue(this, $$delegatedProperties[2], title); }

    // Default-argument bridge: bit 0 of defaultMask selects NETWORK, otherwise the passed type is used.
    public static void showError(WebPageViewModel viewModel, WebErrorType webErrorType, int defaultMask) {
        // With bit 0 clear and a null type passed, errorType is null and the call throws.
        WebErrorType errorType = (defaultMask & 1) != 0 ? WebErrorType.NETWORK : webErrorType;
        if (errorType != null) {
            // error is only ever set to true here; nothing in this class sets it back to false.
            viewModel.error$delegate.setValue(viewModel, $$delegatedProperties[5], Boolean.TRUE);
            // For example, with bit 0 set, NETWORK's messageRes and recoverable values are copied,
            // whatever type was passed.
            int messageRes = errorType.messageRes;
            viewModel.errorMessage$delegate.setValue(viewModel, $$delegatedProperties[6], messageRes);
            boolean recoverable = errorType.recoverable;
            viewModel.reloadable$delegate.setValue(viewModel, $$delegatedProperties[7], recoverable);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "errorType");
        throw null;
    }
}
