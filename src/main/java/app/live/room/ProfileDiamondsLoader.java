package app.live.room;

import app.feature.streams.ProfileCache;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileDiamondsLoader<T, R> implements Function<Boolean, Object> {
    public static final ProfileDiamondsLoader INSTANCE = new ProfileDiamondsLoader();

    @Override
    public final Object apply(Boolean bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        // The boolean input is ignored. firstElement keeps only the first mapped profile, and
        // completes empty if observe completes without emitting.
        Maybe maybe = ProfileCache.instance.observe(true).map(DiamondsMapper.INSTANCE).firstElement();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "ProfileRepository.observ\u2026          .firstElement()");
        return j.h.a.d.f.n.t.b.Y(maybe);
    }
}
