/*
 * Observable view model for notification settings. It wraps the settings repository's loader
 * stream and feeds it into a serialized value delegate that backs the enabledOptions property. As
 * each loader event passes, it raises a change notification and recomputes a network error flag,
 * and setting that flag raises two more notifications.
 */
package app.notification;

import java.net.UnknownHostException;
import java.util.Set;

import app.rx.delegate.ObservableHost;
import app.rx.delegate.SerializedValueDelegate;
import app.rx.delegate.SerializedValueDelegate.ValueBox;
import io.reactivex.functions.Consumer;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NotificationSettingsViewModel extends ObservableHost {
    /**
     * Property metadata for enabledOptions. Index 0 is used both when creating the delegate and
     * when reading it, so the two must stay the same.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), "enabledOptions", "getEnabledOptions()Ljava/util/Set;"))};
    public final ValueBox enabledOptionsDelegate$delegate;
    public boolean networkError;
    public boolean pendingRefresh;
    public boolean notificationsEnabled;

    public NotificationSettingsViewModel() {
        NotificationSettingRepository repository = NotificationSettingRepository.INSTANCE;
        // doOnEach runs for next, error and complete events alike, so the flag is recomputed on
        // every event and reset to false by any non-error event.
        io.reactivex.Observable y = NotificationSettingRepository.settings.observeLoader().doOnEach(new Consumer() {
            @Override
            public void accept(Object obj) {
                io.reactivex.Notification element = (io.reactivex.Notification) obj;
                NotificationSettingsViewModel.this.notifyChanged(172);
                NotificationSettingsViewModel viewModel = NotificationSettingsViewModel.this;
                // Pull the throwable out of an error notification, if any.
                Throwable error = element.getError();
                // Only UnknownHostException counts as a network error; any other throwable sets
                // the flag false.
                viewModel.setNetworkError(error != null ? error instanceof UnknownHostException : false);
            }
        });
        // The doOnEach side effects above run only while the wrapped observable y is subscribed;
        // it is handed to the delegate with EmptySet.INSTANCE and 52.
        this.enabledOptionsDelegate$delegate = new SerializedValueDelegate<>(y, 52, EmptySet.INSTANCE).getPropertyDelegate(this, delegatedProperties[0]);
    }

    /**
     * Stores the flag and then raises change notifications 166 and 172.
     */
    public final void setNetworkError(boolean networkError) {
        this.networkError = networkError;
        notifyChanged(166);
        notifyChanged(172);
    }

    public final Set<Integer> getEnabledOptions() {
        return (Set) this.enabledOptionsDelegate$delegate.getValue(this, delegatedProperties[0]);
    }
}
