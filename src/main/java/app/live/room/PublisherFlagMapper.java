/*
 * Maps a pair of boolean flags, the first named as the publisher flag, to one Boolean for an Rx
 * stream; one static instance is shared.
 */
package app.live.room;

import io.reactivex.functions.Function;

import kotlin.Pair;

/**
 * 두 값 중 하나라도 true면 true를 반환합니다.
 */
public final class PublisherFlagMapper implements Function<Pair<Boolean, Boolean>, Boolean> {
    public static final PublisherFlagMapper INSTANCE = new PublisherFlagMapper();

    @Override
    public Boolean apply(Pair<Boolean, Boolean> pair) {
        Boolean isPublisher = pair.getFirst();
        boolean other = pair.getSecond();
        // Both values are unboxed, so the result is a plain OR of the two flags.
        return isPublisher || other;
    }
}
