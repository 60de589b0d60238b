/*
 * Holds the observable state of the premium web screen. The loading, error, progress, error
 * message and reloadable values each live in an equality-notifying delegate, while page type and
 * product prices are plain fields. Delegates are read and written with the matching entry of
 * delegatedProperties, so callers must pass the right index. showError sets three delegates
 * together. setPageType logs an analytics event on entry to the premium or detail page and
 * notifies observers only when the type actually changes.
 */
package app.store.premium;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.store.model.PremiumProductPriceInfo;

import org.jetbrains.annotations.NotNull;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.login.WebPageType;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Collections;
import java.util.List;

public final class PremiumWebViewModel extends ObservableHost {
    public WebPageType pageType;
    @NotNull
    public List<PremiumProductPriceInfo> productPrices = Collections.emptyList();
    public final EqualityNotifyingDelegate loading = new EqualityNotifyingDelegate<>(143, Boolean.FALSE);
    public final EqualityNotifyingDelegate error = new EqualityNotifyingDelegate<>(56, Boolean.FALSE);
    public final EqualityNotifyingDelegate progress = new EqualityNotifyingDelegate<>(204, 0);
    /**
     * Holds a string resource id, not text.
     */
    public final EqualityNotifyingDelegate errorMessage = new EqualityNotifyingDelegate<>(57, R.string.webview_network_error);
    public final EqualityNotifyingDelegate reloadable = new EqualityNotifyingDelegate<>(210, Boolean.TRUE);
    /**
     * Index order is loading, error, progress, errorMessage, reloadable; every getValue and
     * setValue call must use the index of its own delegate, for example 3 for errorMessage.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumWebViewModel.class), "loading", "getLoading()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumWebViewModel.class), "error", "getError()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumWebViewModel.class), "progress", "getProgress()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumWebViewModel.class), "errorMessage", "getErrorMessage()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumWebViewModel.class), "reloadable", "getReloadable()Z"))};

    /**
     * With bit 0 of masks set, NETWORK is shown, otherwise the given errorType.
     */
    public static void showErrorDefault(PremiumWebViewModel viewModel, WebErrorType errorType, int masks) {
        viewModel.showError((masks & 1) != 0 ? WebErrorType.NETWORK : errorType);
    }

    /**
     * Always sets error to true, and takes both the message and the reloadable flag from the given
     * type, so each call replaces any earlier error's values.
     */
    public final void showError(@NotNull WebErrorType errorType) {
        this.error.setValue(this, delegatedProperties[1], Boolean.TRUE);
        int message = errorType.messageRes;
        this.errorMessage.setValue(this, delegatedProperties[3], message);
        boolean reloadable = errorType.recoverable;
        this.reloadable.setValue(this, delegatedProperties[4], reloadable);
    }

    public final void setPageType(WebPageType pageType) {
        // A call with the current type returns early, so re-entering a page neither logs again nor
        // notifies.
        if (this.pageType != pageType) {
            this.pageType = pageType;
            if (pageType == WebPageType.PREMIUM) {
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.PREMIUM_ENTER_JOIN_PAGE);
            } else if (pageType == WebPageType.PREMIUM_DETAIL) {
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.PREMIUM_ENTER_DETAIL_PAGE);
            }

            this.notifyChanged(179);
        }

    }
}
