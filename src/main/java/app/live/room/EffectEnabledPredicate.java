/*
 * Shared predicate over pairs that passes only when the optional in the second element holds true.
 * An empty optional counts as false, and the first element is never read.
 */
package app.live.room;

import app.data.optional.Optional;

import kotlin.Pair;

import io.reactivex.functions.Predicate;

public final class EffectEnabledPredicate<T> implements Predicate<Pair<? extends Object, ? extends Optional<Boolean>>> {
    public static final EffectEnabledPredicate INSTANCE = new EffectEnabledPredicate<>();

    @ Override
    public boolean test(Pair<? extends Object, ? extends Optional<Boolean>> it) {
        Object value = (it.getSecond()).value;
        return value != null ? (boolean) value : false;

    }
}
