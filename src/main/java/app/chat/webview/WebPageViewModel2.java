/*
 * Holds bindable state for the referral web page: token, page info, loading flag, progress, error
 * flag, error message resource and reloadable flag. Each is held in a delegate with its data
 * binding id. The web clients write loading, progress and error as the page loads.
 * showError$default sets the error flag together with the message and reload setting taken from a
 * WebErrorType.
 */
package app.chat.webview;

import com.obbetra.bora.R;

import app.store.premium.WebErrorType;
import app.login.WebPageType;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WebPageViewModel2 extends ObservableHost {
    // the first arguments are data binding ids
    public final EqualityNotifyingDelegate error = new EqualityNotifyingDelegate<>(56, Boolean.FALSE);
    /**
     * Starts as the network error message, so an error view has text even before any showError
     * call.
     */
    public final EqualityNotifyingDelegate errorMessage = new EqualityNotifyingDelegate<>(57, R.string.webview_network_error);
    public final EqualityNotifyingDelegate loading = new EqualityNotifyingDelegate<>(143, Boolean.FALSE);
    /**
     * Page info and token start null; getPageInfo returns null until a value has been set.
     */
    public final NotifyingValueDelegate pageInfo = new NotifyingValueDelegate<>(179, null);
    public final EqualityNotifyingDelegate progress = new EqualityNotifyingDelegate<>(204, 0);
    public final EqualityNotifyingDelegate reloadable = new EqualityNotifyingDelegate<>(210, Boolean.FALSE);
    public final NotifyingValueDelegate token = new NotifyingValueDelegate<>(276, null);

    // bit 0 of mask selects the default network error type
    public static void showError$default(WebPageViewModel2 viewModel, WebErrorType errorType, int mask) {
        // With bit 0 set, any type passed in is replaced by NETWORK; with bit 0 clear, the
        // caller's type is used and must be non-null, since its fields are read below.
        if ((mask & 1) != 0) {
            errorType = WebErrorType.NETWORK;
        }
        viewModel.error.setValue(viewModel, properties[4], Boolean.TRUE);
        int messageRes = errorType.messageRes;
        viewModel.errorMessage.setValue(viewModel, properties[5], messageRes);
        boolean recoverable = errorType.recoverable;
        // Example: mask 1 selects WebErrorType.NETWORK, so errorMessage takes its messageRes and
        // reloadable takes its recoverable flag, while error was already set to true.
        viewModel.reloadable.setValue(viewModel, properties[6], recoverable);
    }

    public final WebPageType getPageInfo() {
        return (WebPageType) this.pageInfo.getValue(this, properties[1]);
    }

    /**
     * The order is fixed: 0 token, 1 pageInfo, 2 loading, 3 progress, 4 error, 5 errorMessage, 6
     * reloadable; this class and the referral clients and listener index into it, so reordering
     * breaks them.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel2.class), "token",
                    "getToken()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel2.class), "pageInfo",
                    "getPageInfo()Lapp/login/WebPageType;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel2.class), "loading", "getLoading()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel2.class), "progress", "getProgress()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel2.class), "error", "getError()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel2.class), "errorMessage", "getErrorMessage()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebPageViewModel2.class), "reloadable", "getReloadable()Z"))};
}
