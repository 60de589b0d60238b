/*
 * Holds four observable flags for the blocked-user list screen: refreshing, loading, error and
 * empty. Each flag is registered with one shared callback, so a change to any of them makes the
 * view model raise a single notifyChanged(6) through ObservableHost. Bindings therefore see one
 * notification no matter which flag moved.
 */
package app.profile.premium;

import androidx.databinding.ObservableBoolean;

import app.rx.delegate.ObservableHost;

public final class BlockedListViewModel extends ObservableHost {
    /**
     * Created in the field initializer, which runs before the constructor body, so the callback is
     * already non-null when the constructor attaches it to each flag.
     */
    public final androidx.databinding.Observable.OnPropertyChangedCallback callback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            BlockedListViewModel.this.notifyChanged(6);
        }
    };
    public final ObservableBoolean isRefreshing;
    public final ObservableBoolean isLoading;
    public final ObservableBoolean hasError;
    public final ObservableBoolean isEmpty;

    public BlockedListViewModel() {
        // Each flag starts false and is hooked to the same callback before it is stored.
        ObservableBoolean observableBoolean = new ObservableBoolean();
        androidx.databinding.Observable.OnPropertyChangedCallback propertyCallback = this.callback;
        observableBoolean.addOnPropertyChangedCallback(propertyCallback);
        this.isLoading = observableBoolean;
        ObservableBoolean observableBoolean2 = new ObservableBoolean();
        observableBoolean2.addOnPropertyChangedCallback(propertyCallback);
        this.isEmpty = observableBoolean2;
        ObservableBoolean observableBoolean3 = new ObservableBoolean();
        observableBoolean3.addOnPropertyChangedCallback(propertyCallback);
        this.hasError = observableBoolean3;
        ObservableBoolean observableBoolean4 = new ObservableBoolean();
        observableBoolean4.addOnPropertyChangedCallback(propertyCallback);
        this.isRefreshing = observableBoolean4;
    }
}
