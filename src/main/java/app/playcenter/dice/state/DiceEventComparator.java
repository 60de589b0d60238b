/*
 * RxJava equality test that treats two score results as equal when their endedAt values match.
 */
package app.playcenter.dice.state;

import app.live.event.message.GameResult;

public final class DiceEventComparator<T1, T2> implements io.reactivex.functions.BiPredicate {
    public static final DiceEventComparator INSTANCE = new DiceEventComparator<>();

    @Override
    public boolean test(Object o, Object o1) {
        // Both arguments must be ScoreResult instances, or the cast throws ClassCastException.
        GameResult previous = (GameResult.ScoreResult) o;
        GameResult current = (GameResult.ScoreResult) o1;
        return previous.endedAt == current.endedAt;
    }
}
