/*
 * Observable state for the full-screen web page dialog: url, title resource, token, error flag,
 * loading flag and progress. Each property lives in a notifying delegate that reports changes
 * through the ObservableHost base. The static KProperty array supplies the property handle each
 * delegate call needs. The web view and chrome clients write loading and progress directly through
 * the delegates.
 */
package app.chat.webview;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FullScreenWebPageViewModel extends ObservableHost {
    /**
     * Order matters, because callers address entries by index (3 hasError, 4 loading, 5 progress);
     * reordering would send writes to the wrong property.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenWebPageViewModel.class), "url", "getUrl()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenWebPageViewModel.class), "titleRes", "getTitleRes()Ljava/lang/Integer;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenWebPageViewModel.class), "token", "getToken()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenWebPageViewModel.class), "hasError", "getHasError()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenWebPageViewModel.class), "loading", "getLoading()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FullScreenWebPageViewModel.class), "progress", "getProgress()I"))};
    /**
     * Initial state has no error. The integer first argument is a key handed to the delegate
     * alongside the starting value.
     */
    public final EqualityNotifyingDelegate hasError$delegate = new EqualityNotifyingDelegate<>(91, Boolean.FALSE);
    /**
     * Loading starts true, so the dialog counts as loading before the first onPageStarted.
     */
    public final EqualityNotifyingDelegate loading$delegate = new EqualityNotifyingDelegate<>(143, Boolean.TRUE);
    public final EqualityNotifyingDelegate progress$delegate = new EqualityNotifyingDelegate<>(204, 0);
    /**
     * Title, token and url start null until set.
     */
    public final NotifyingValueDelegate titleRes$delegate = new NotifyingValueDelegate<>(271, null);
    public final NotifyingValueDelegate token$delegate = new NotifyingValueDelegate<>(276, null);
    public final NotifyingValueDelegate url$delegate = new NotifyingValueDelegate<>(280, null);

    public final String getUrl() {
        return (String) url$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setUrl(String url) {
        url$delegate.setValue(this, $$delegatedProperties[0], url);
    }

    public final Integer getTitleRes() {
        return (Integer) titleRes$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setTitleRes(Integer titleRes) {
        titleRes$delegate.setValue(this, $$delegatedProperties[1], titleRes);
    }

    public final String getToken() {
        return (String) token$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setToken(String token) {
        token$delegate.setValue(this, $$delegatedProperties[2], token);
    }

    /**
     * Of the three flags, only hasError has a public setter; loading and progress are written
     * through their delegates.
     */
    public final void setHasError(boolean hasError) {
        hasError$delegate.setValue(this, $$delegatedProperties[3], Boolean.valueOf(hasError));
    }
}
