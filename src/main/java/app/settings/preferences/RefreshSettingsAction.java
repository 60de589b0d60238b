/*
 * Singleton RxJava Action that, when run, clears the shared enabled-options cache, the same one
 * read by SettingsViewModel and patched by ToggleEnabledConsumer.
 */
package app.settings.preferences;

import app.feature.streams.EnabledOptionsStreams;

public final class RefreshSettingsAction implements io.reactivex.functions.Action {
    public static final RefreshSettingsAction INSTANCE = new RefreshSettingsAction();

    @Override
    public final void run() {
        EnabledOptionsStreams.enabledOptionsStream.clear();
    }
}
