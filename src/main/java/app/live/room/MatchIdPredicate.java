/*
 * Passes gift queue entries whose gift id equals the given id, compared as plain long values.
 */
package app.live.room;

import app.live.event.message.GiftQueueInfo;
import io.reactivex.functions.Predicate;

public final class MatchIdPredicate<T> implements Predicate<GiftQueueInfo> {
    public final long id;

    public MatchIdPredicate(long id) {
        this.id = id;
    }

    @Override
    public boolean test(GiftQueueInfo it) {
        return it.giftId == this.id;
    }
}
