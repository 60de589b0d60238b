/*
 * Maps each Unit trigger of the RemoteFlags stream to a new deferred Single from
 * ActivateConfigCallable, so each trigger waits for initialization again instead of reusing an
 * earlier result.
 */
package app.data;

public final class ConfigDeferMapper<T, R> implements io.reactivex.functions.Function {
    public static final ConfigDeferMapper INSTANCE = new ConfigDeferMapper<>();

    public ConfigDeferMapper() {

    }

    @Override
    public Object apply(Object it) {
        // A null trigger fails the Kotlin null check, which throws before the throw null is
        // reached.
        if ((kotlin.Unit) it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        io.reactivex.Single single = io.reactivex.Single.defer(ActivateConfigCallable.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.defer {\n        F\u2026)\n                }\n    }");
        return single;
    }
}
