package app.data;

import com.obbetra.bora.common.login.LoginManager;

public final class RemoteFlags {
    public static final j.h.c.a0.p configSettings;
    public static final q3.a.p<Boolean> featureFlagsStream;
    public static final RemoteFlags INSTANCE = new RemoteFlags();

    static {
        j.h.c.a0.p.b remoteConfigSettingsBuilder = new j.h.c.a0.p.b();
        remoteConfigSettingsBuilder.a(15L);
        remoteConfigSettingsBuilder.b(43200L);
        j.h.c.a0.p build = new j.h.c.a0.p(remoteConfigSettingsBuilder, null);
        j2.y.d.i.b(build, "FirebaseRemoteConfigSett\u2026nds)\n            .build()");
        // configSettings is assigned before the stream is built; FetchConfigCallable reads it from
        // here.
        configSettings = build;
        // Login state and region signals feed the config chain in order: ConfigFetchMapper,
        // ConfigDeferMapper, ConfigInfoMapper, with FlagLogConsumer seeing each result.
        q3.a.p stream = q3.a.p.I(new q3.a.s[]{LoginManager.INSTANCE.observeLoginStateChangeSignal(), j.h.a.d.f.n.t.b.Z(LoginManager.INSTANCE.observeRegion()).u().X(1L)}).G(q3.a.e0.b.a.a_5, false, 2, q3.a.h.f_3).l(ConfigFetchMapper.INSTANCE).Z(j2.r.a).m(ConfigDeferMapper.INSTANCE).m(ConfigInfoMapper.INSTANCE).z(FlagLogConsumer.INSTANCE, q3.a.e0.b.a.d, q3.a.e0.b.a.c, q3.a.e0.b.a.c).V(1).s0();
        j2.y.d.i.b(stream, "Observable\n            .\u2026)\n            .refCount()");
        featureFlagsStream = stream;
    }

    /**
     * Each getter looks up its flag by exact key string; changing a key string changes which flag
     * is read.
     */
    public final boolean isLiveBoostEnabled() {
        return j.h.c.a0.j_2.d().b("live_boost_enabled");
    }

    public final boolean isLivePrivateRoomButtonDisplayed() {
        return j.h.c.a0.j_2.d().b("live_start_private_room_button_displayed");
    }

    public final boolean isMyCountryTabEnabled() {
        return j.h.c.a0.j_2.d().b("my_country_tab_enabled");
    }

    public final boolean isNewFollowerRecommendationDisplayed() {
        return j.h.c.a0.j_2.d().b("new_follower_recommendation_display");
    }

    public final boolean isSdesEnabled() {
        return j.h.c.a0.j_2.d().b("sdes_enabled");
    }

    public final boolean isUserAgeDisplayed() {
        return j.h.c.a0.j_2.d().b("user_age_displayed");
    }
}
