/*
 * Maps each initialized config info to a deferred Single from FetchConfigCallable, which applies
 * settings, stores defaults and then fetches and activates, emitting the Boolean from that chain.
 */
package app.data;

public final class ConfigInfoMapper<T, R> implements io.reactivex.functions.Function {
    public static final ConfigInfoMapper INSTANCE = new ConfigInfoMapper<>();

    public ConfigInfoMapper() {

    }

    @Override
    public Object apply(Object it) {
        // The incoming info is only null-checked, and the fetch does not depend on its content.
        if ((com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo) it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        io.reactivex.Single single = io.reactivex.Single.defer(FetchConfigCallable.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.defer {\n        T\u2026toSingle<Boolean>()\n    }");
        return single;
    }
}
