/*
 * First continuation in FetchConfigCallable's chain: if the settings task succeeded, it returns
 * the task that stores defaults from the XML resource. Otherwise it rethrows that task's
 * exception, so the whole chain fails.
 */
package app.data;

import com.obbetra.bora.R;

public final class SetConfigSettingsContinuation<TResult, TContinuationResult> implements com.google.android.gms.tasks.Continuation {
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig $remoteConfig;

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
            if (!task.isSuccessful()) {
                Exception failure = task.getException();
                // A failed task with no exception still fails the chain, with a RuntimeException
                // that names this step.
                throw failure == null ? new RuntimeException("setConfigSettingsAsync failed") : failure;
            }
            return this.$remoteConfig.setDefaultsAsync(R.xml.remote_config_default_map);
        } catch (Throwable thrown) {
            // Rethrows the original exception, even a checked one, without wrapping, so the
            // chained task fails with the same exception the previous task held.
            throw sneakyThrow(thrown);
        }
    }

    public SetConfigSettingsContinuation(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.$remoteConfig = remoteConfig;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
