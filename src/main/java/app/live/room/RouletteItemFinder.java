/*
 * Maps a list of play items to an Optional holding the first entry whose id equals ROULETTE.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.PlayItemInfo;

import app.data.optional.Optional;

import java.util.Iterator;
import java.util.List;

public final class RouletteItemFinder<T, R> implements io.reactivex.functions.Function {
    public static final RouletteItemFinder INSTANCE = new RouletteItemFinder();

    public RouletteItemFinder() {
    }

    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        if (list != null) {
            Optional.Factory companion = Optional.Companion;
            Object obj = null;
            Iterator it = list.iterator();
            // A linear search that stops at the first match. Ids GIFT, ROULETTE, ROULETTE yield
            // the second element; an empty list or one with no ROULETTE id leaves obj null.
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((PlayItemInfo) next).getId(), "ROULETTE")) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            return companion.ofNullable(obj);
        }
        // A null list throws through the parameter check, which names it items.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
        throw null;
    }
}
