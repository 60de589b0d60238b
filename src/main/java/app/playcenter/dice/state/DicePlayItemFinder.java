/*
 * RxJava mapping function that takes a list of play items, picks the first whose id is "DICE" and
 * wraps it in an Optional. The Optional is empty when no item matches.
 */
package app.playcenter.dice.state;

import com.galtedor.bora.api.client.model.PlayItemInfo;

import app.data.optional.Optional;

import java.util.List;

public final class DicePlayItemFinder<T, R> implements io.reactivex.functions.Function {
    public static final DicePlayItemFinder INSTANCE = new DicePlayItemFinder<>();

    @Override
    public Object apply(Object o) {
        Iterable items = (List) o;
        Object found = null;
        Optional.Factory companion = Optional.Companion;
        for (Object item : items) {
            // Intrinsics.areEqual handles null, so an item with a null id is skipped instead of
            // failing. Only the first match is kept.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((PlayItemInfo) item).getId(), "DICE")) {
                found = item;
                break;
            }
        }
        return companion.ofNullable(found);
    }
}
