/*
 * Wraps the remote config reset task as a Completable. ConfigFetchMapper defers it, so each login
 * or region trigger starts its own reset only on subscription.
 */
package app.data;

import java.util.concurrent.Callable;

public final class ResetConfigCallable<V> implements Callable {
    public static final ResetConfigCallable INSTANCE = new ResetConfigCallable<>();

    public ResetConfigCallable() {

    }

    @Override
    public Object call() {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.android.gms.tasks.Task resetTask = instance.reset();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resetTask, "FirebaseRemoteConfig.get\u2026\n                .reset()");
        // TaskResults.toCompletable adapts the reset task; the returned Completable becomes the
        // source for that one subscription of Completable.defer.
        io.reactivex.Completable completable = TaskResults.toCompletable(resetTask);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completable, "if (isComplete) {\n    Co\u2026mpletable.create(block)\n}");
        return completable;
    }
}
