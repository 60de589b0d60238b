/*
 * Supplies notification settings view models for injection and builds a new instance on every get.
 * The Holder class keeps one provider, which is created when Holder is first used.
 */
package app.notification;

import javax.inject.Provider;

public final class NotificationSettingsViewModelProvider implements Provider<NotificationSettingsViewModel> {

    public static final class Holder {
        public static final NotificationSettingsViewModelProvider INSTANCE = new NotificationSettingsViewModelProvider();
    }

    @Override // javax.inject.Provider
    public NotificationSettingsViewModel get() {
        return new NotificationSettingsViewModel();
    }
}
