/*
 * Equality test for roulette results. Two results count as the same when endedAt is equal and
 * winningOption is equal by equals, so a result with a new end time always counts as different.
 */
package app.live.room;

import app.live.event.message.GameResult;

public final class SameStateChecker<T1, T2> implements io.reactivex.functions.BiPredicate {
    public static final SameStateChecker INSTANCE = new SameStateChecker<>();

    @Override
    public boolean test(Object obj, Object obj2) {
        GameResult.RouletteResult rouletteResult = (GameResult.RouletteResult) obj;
        GameResult.RouletteResult rouletteResult2 = (GameResult.RouletteResult) obj2;
        // Either argument being null throws a NullPointerException naming which one.
        if (rouletteResult == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("previous");
            throw null;
        } else if (rouletteResult2 == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("current");
            throw null;
        } else if (rouletteResult.endedAt == rouletteResult2.endedAt && kotlin.jvm.internal.Intrinsics.areEqual(rouletteResult.winningOption, rouletteResult2.winningOption)) {
            return true;
        } else {
            return false;
        }
    }
}
