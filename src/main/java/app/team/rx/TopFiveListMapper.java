/*
 * Trims each received list to at most its first five items.
 */
package app.team.rx;

import io.reactivex.functions.Function;

import java.util.List;

public final class TopFiveListMapper<T, R> implements Function {
    public static final TopFiveListMapper INSTANCE = new TopFiveListMapper<>();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        // Returns a subList view of the first min(5, size) items: 8 items give 5, 3 give 3, and an
        // empty list gives an empty list.
        return list.subList(0, Math.min(5, list.size()));
    }
}
