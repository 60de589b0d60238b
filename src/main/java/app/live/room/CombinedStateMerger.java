/*
 * Combining function that discards the Unit signal and returns the GiftSentInfo unchanged.
 */
package app.live.room;

import app.live.event.message.GiftSentInfo;
import io.reactivex.functions.BiFunction;
import kotlin.Unit;

public final class CombinedStateMerger<T1, T2, R> implements BiFunction<Unit, GiftSentInfo, GiftSentInfo> {
    @Override
    public final GiftSentInfo apply(Unit unit, GiftSentInfo giftSentInfo) {
        return giftSentInfo;
    }
}
