/*
 * Provider that builds a new SettingsViewModel on every get call. Holder keeps one provider
 * instance, created on first access of Holder, and the view models it returns are not shared.
 */
package app.settings.preferences;

public final class SettingsViewModelFactory implements javax.inject.Provider<SettingsViewModel> {

    public static final class Holder {
        public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();
    }

    @Override
    public SettingsViewModel get() {
        return new SettingsViewModel();
    }
}
