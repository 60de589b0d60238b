/*
 * Builds a Single around a chained task that applies RemoteFlags.configSettings, then stores
 * defaults, then fetches and activates. Each continuation runs only after the previous task and
 * rethrows that task's failure, so an error at any step fails the Single.
 */
package app.data;

import java.util.concurrent.Callable;

public final class FetchConfigCallable<V> implements Callable {
    public static final FetchConfigCallable INSTANCE = new FetchConfigCallable<>();

    public FetchConfigCallable() {

    }

    @Override
    public Object call() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "FirebaseRemoteConfig.getInstance()");
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = RemoteFlags.configSettings;
        // Both continuations get this same instance, so every step acts on the config that was
        // just set up.
        com.google.android.gms.tasks.Task task = instance.setConfigSettingsAsync(configSettings).continueWithTask(new SetConfigSettingsContinuation<>(instance)).continueWithTask(new SetDefaultsContinuation<>(instance));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "instance.setConfigSettin\u2026      }\n                }");
        // The Single emits the Boolean produced by fetchAndActivate.
        return TaskResults.toSingle(task);
    }
}
