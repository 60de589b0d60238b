/*
 * Injection provider that builds a new BeautyPreferences on every get(), from whatever
 * SharedPreferences its own provider returns at that moment.
 */
package app.beauty;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class BeautyPreferencesProvider implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;

    @Override
    public Object get() {
        SharedPreferences preferences = this.preferencesProvider.get();
        return new BeautyPreferences(preferences);
    }

    public BeautyPreferencesProvider(Provider<SharedPreferences> preferencesProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
    }
}
