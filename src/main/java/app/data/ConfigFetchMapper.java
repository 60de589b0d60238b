/*
 * Turns each login or region change signal into a reset of the remote config, followed by one Unit
 * that lets the next steps of the stream refetch.
 */
package app.data;

public final class ConfigFetchMapper<T, R> implements io.reactivex.functions.Function {
    public static final ConfigFetchMapper INSTANCE = new ConfigFetchMapper<>();

    public ConfigFetchMapper() {

    }

    @Override
    public Object apply(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        io.reactivex.Completable reset = io.reactivex.Completable.defer(ResetConfigCallable.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reset, "Completable.defer {\n    \u2026   .toCompletable()\n    }");
        // Unit is emitted only after the reset completes, and a reset error ends this inner
        // Observable with that error instead.
        return reset.andThen(io.reactivex.Observable.just(kotlin.Unit.INSTANCE));
    }
}
