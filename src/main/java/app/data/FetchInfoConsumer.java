/*
 * Side-effect consumer that runs after the config initializes; it reads the fetch time and
 * settings from the info but keeps no result and changes nothing.
 */
package app.data;

public final class FetchInfoConsumer<T> implements io.reactivex.functions.Consumer {
    public static final FetchInfoConsumer INSTANCE = new FetchInfoConsumer<>();

    public FetchInfoConsumer() {

    }

    @Override
    public void accept(Object value) {
        // The cast throws if the activation result is not a com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo.
        com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo info = (com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo) value;
        // A null info fails this check and throws, and doOnSuccess turns that throw into an error
        // of the Single it is attached to.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(info, "info");
        info.getFetchTimeMillis();
        RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
        info.getConfigSettings();
    }
}
