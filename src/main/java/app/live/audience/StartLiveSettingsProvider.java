/*
 * Injection provider that builds a new StartLiveSettings on each get call from the
 * SharedPreferences its own provider supplies, so every get returns a separate instance.
 */
package app.live.audience;

import android.content.SharedPreferences;

import javax.inject.Provider;

// SharedPreference 관련 Live
public final class StartLiveSettingsProvider implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    
    public StartLiveSettingsProvider(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }
    
    @Override
    public StartLiveSettings get() {
        return new StartLiveSettings((SharedPreferences) this.preferencesProvider.get());
    }
    
}
