package app.settings.preferences;

/**
 * Holder is initialized on first access, so the shared instance is created lazily and only once.
 */
public final class SettingsViewModelFactory implements r3.a.a {

    public static final class Holder {
        public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();
    }

    @Override
    public Object get() {
        // Every call builds a new view model.
        return new SettingsViewModel();
    }
}
