/*
 * Combines publisher stats with an Optional from a second stream into a Kotlin Pair, stats first,
 * and passes the Optional along unchanged.
 */
package app.live.room;

import app.data.optional.Optional;
import app.media2.PublisherStats;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

public final class PairCombiner implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        Optional optional = (Optional) obj2;
        PublisherStats publisherStats = (PublisherStats) obj;
        return new Pair<>(publisherStats, optional);
    }
}
