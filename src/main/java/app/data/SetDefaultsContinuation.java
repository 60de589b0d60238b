/*
 * Second continuation in FetchConfigCallable's chain, between storing defaults and fetching. The
 * Boolean of the task it returns becomes the value the Single emits.
 */
package app.data;

/**
 * Runs after defaults are stored and returns $remoteConfig.fetchAndActivate(), unless the previous task failed.
 */
public final class SetDefaultsContinuation<TResult, TContinuationResult> implements com.google.android.gms.tasks.Continuation {
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig $remoteConfig;

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
            if (!task.isSuccessful()) {
                Exception failure = task.getException();
                // A failed task with no exception still fails the chain, with a RuntimeException
                // that names setDefaultsAsync.
                throw failure == null ? new RuntimeException("setDefaultsAsync failed") : failure;
            }
            // Fetching starts only after defaults are stored, so keys missing from the fetched
            // config fall back to those defaults.
            return this.$remoteConfig.fetchAndActivate();
        } catch (Throwable thrown) {
            // Any throw here makes this continuation's task fail with that exception, and it
            // reaches subscribers as the Single's error.
            throw sneakyThrow(thrown);
        }
    }

    public SetDefaultsContinuation(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.$remoteConfig = remoteConfig;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
