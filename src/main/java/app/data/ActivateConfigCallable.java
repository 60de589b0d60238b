/*
 * Builds a Single that waits for the remote config singleton to finish initializing and then
 * passes the resulting info to FetchInfoConsumer. ConfigDeferMapper wraps it in Single.defer, so
 * the work starts only when something subscribes.
 */
package app.data;

import java.util.concurrent.Callable;

public final class ActivateConfigCallable<V> implements Callable {
    public static final ActivateConfigCallable INSTANCE = new ActivateConfigCallable<>();

    public ActivateConfigCallable() {

    }

    @Override
    public Object call() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.android.gms.tasks.Task initializedTask = instance.ensureInitialized();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(initializedTask, "FirebaseRemoteConfig.get\u2026     .ensureInitialized()");
        // toSingle adapts the task to a Single, and doOnSuccess runs the consumer as a side effect
        // without changing the emitted value.
        return TaskResults.toSingle(initializedTask).doOnSuccess(FetchInfoConsumer.INSTANCE);
    }
}
