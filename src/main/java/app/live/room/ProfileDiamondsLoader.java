/*
 * FlatMap function that ignores its trigger and returns a Maybe of the user's diamond count. It
 * observes the profile with true, maps the profile through DiamondsMapper, takes the first
 * emission, and passes the resulting Maybe to FormatUtils.filterSome.
 */
package app.live.room;

import app.feature.streams.ProfileCache;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileDiamondsLoader<T, R> implements Function<Object, io.reactivex.MaybeSource<Long>> {
    public static final ProfileDiamondsLoader INSTANCE = new ProfileDiamondsLoader();

    @Override
    public final io.reactivex.MaybeSource<Long> apply(Object bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        Maybe maybe = ProfileCache.INSTANCE.observeProfile(true).map(DiamondsMapper.INSTANCE).firstElement();
        Intrinsics.checkExpressionValueIsNotNull(maybe, "ProfileRepository.observ\u2026          .firstElement()");
        return shared.helper.android.data.format.common.util.FormatUtils.filterSome(maybe);
    }
}
