/*
 * Holds the remote config settings and a shared Boolean stream that reruns reset, initialize,
 * configure, fetch and activate at startup and on login or region changes. The getters read one
 * key each from the active config and do not wait for the stream.
 */
package app.data;

import com.obbetra.bora.common.login.LoginManager;

public final class RemoteFlags {
    public static final com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings;
    public static final io.reactivex.Observable<Boolean> featureFlagsStream;
    public static final RemoteFlags INSTANCE = new RemoteFlags();

    static {
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder remoteConfigSettingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        // A fetch waits at most 15 seconds, and fetched values count as fresh for 43200 seconds
        // (12 hours), so fetches within that window use the cache.
        remoteConfigSettingsBuilder.setFetchTimeoutInSeconds(15L);
        remoteConfigSettingsBuilder.setMinimumFetchIntervalInSeconds(43200L);
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings build = remoteConfigSettingsBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "FirebaseRemoteConfigSett\u2026nds)\n            .build()");
        configSettings = build;
        // Login signals and region changes reset the config; skip(1) ignores the first distinct
        // region, because startWith already triggers the first fetch. The concat operators run one
        // sequence at a time, in order. replay(1).refCount() shares one run among subscribers and
        // hands late subscribers the latest Boolean.
        io.reactivex.Observable stream = io.reactivex.Observable.mergeArray(LoginManager.INSTANCE.observeLoginStateChangeSignal(), shared.helper.android.data.format.common.util.FormatUtils.filterSome(LoginManager.INSTANCE.observeRegion()).distinctUntilChanged().skip(1L)).concatMap(ConfigFetchMapper.INSTANCE).startWith(kotlin.Unit.INSTANCE).concatMapSingle(ConfigDeferMapper.INSTANCE).concatMapSingle(ConfigInfoMapper.INSTANCE).doOnNext(FlagLogConsumer.INSTANCE).replay(1).refCount();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stream, "Observable\n            .\u2026)\n            .refCount()");
        featureFlagsStream = stream;
    }

    public final boolean isLiveBoostEnabled() {
        // Each getter returns the key's active value, which is the stored default when nothing was
        // fetched for it, or false when the key has neither.
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("live_boost_enabled");
    }

    public final boolean isLivePrivateRoomButtonDisplayed() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("live_start_private_room_button_displayed");
    }

    public final boolean isMyCountryTabEnabled() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("my_country_tab_enabled");
    }

    public final boolean isNewFollowerRecommendationDisplayed() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("new_follower_recommendation_display");
    }

    public final boolean isSdesEnabled() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("sdes_enabled");
    }

    public final boolean isUserAgeDisplayed() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("user_age_displayed");
    }
}
