package app.live.room;

import app.live.event.message.GameResult;

/**
 * Two roulette results count as the same only when both endedAt and winningOption match. Null on
 * either side throws.
 */
public final class SameStateChecker<T1, T2> implements q3.a.d0.d {
    public static final SameStateChecker INSTANCE = new SameStateChecker<>();

    @Override
    public boolean a(Object obj, Object obj2) {
        GameResult.RouletteResult rouletteResult = (GameResult.RouletteResult) obj;
        GameResult.RouletteResult rouletteResult2 = (GameResult.RouletteResult) obj2;
        if (rouletteResult == null) {
            j2.y.d.i.j("previous");
            throw null;
        } else if (rouletteResult2 == null) {
            j2.y.d.i.j("current");
            throw null;
        } else if (rouletteResult.endedAt == rouletteResult2.endedAt && j2.y.d.i.a(rouletteResult.winningOption, rouletteResult2.winningOption)) {
            return true;
        } else {
            return false;
        }
    }
}
