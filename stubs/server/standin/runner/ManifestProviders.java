package standin.runner;

import android.app.Application;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import org.robolectric.Robolectric;

/**
 * Starts the content providers the app's manifest declares, as the phone does when it starts the
 * app and Robolectric does not: androidx.startup's InitializationProvider, which runs the
 * initializers named in its meta-data (WorkManager's). WorkManager keeps its first instance for
 * the process, so the provider is started only while WorkManager is not set up yet.
 */
public final class ManifestProviders {
    private ManifestProviders() {}

    public static void start(Application app) {
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        }
    }
}
