/*
 * Builds a small part of the dependency graph by hand from Dagger factories, each wrapped in
 * DoubleCheck as a scoped binding is. It checks three things. The context comes from the
 * Application. ReviewPreferences receives the very SharedPreferences object the preferences
 * factory gives. That object is the application's default preferences file.
 */
package app.di.module;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.review.prompt.ReviewPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The App class does not compile yet, so the tests run on a plain Application.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PreferenceFactoriesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theGraphSharesOneDefaultPreferencesFileAndTheApplicationContext() {
        Application application = RuntimeEnvironment.getApplication();
        // InstanceFactory hands back the given Application on every get.
        Provider<Application> applicationProvider = InstanceFactory.create(application);
        Provider<SharedPreferences> preferences =
                DoubleCheck.provider(new DefaultPreferencesFactory(new PreferenceModule(), applicationProvider));
        Provider<Context> context =
                DoubleCheck.provider(new ApplicationContextFactory(new AppContextModule(), applicationProvider));
        Provider<ReviewPreferences> review =
                DoubleCheck.provider(new PreferencesStoreFactory(new AppContextModule(), preferences));

        // commit writes synchronously, so the flag can be read at once through a separate lookup
        // below.
        preferences.get().edit().putBoolean("di-test", true).commit();
        assertSame(application.getApplicationContext(), context.get());
        assertSame(preferences.get(), review.get().preferences);
        assertSame(review.get(), review.get());
        // Reading the flag through PreferenceManager shows the injected object is the default
        // preferences file and not some other file.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(application).getBoolean("di-test", false));
    }
}
