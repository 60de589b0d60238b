/*
 * Filters lists in RxJava streams. NOT_EMPTY passes non-empty lists. WITHIN_FIVE_SECONDS passes
 * PlaySearchItem lists whose last and first timestamps differ by less than 5000.
 */
package unnamed;

import com.app.core.ui.room.model.PlaySearchItem;

import java.util.List;

public final class ListPredicate<T> implements io.reactivex.functions.Predicate {
    public static final ListPredicate NOT_EMPTY = new ListPredicate<>(0);
    public static final ListPredicate WITHIN_FIVE_SECONDS = new ListPredicate<>(1);
    public final int kind;

    public ListPredicate(int i) {
        this.kind = i;
    }

    public final boolean test(Object obj) {
        int i = this.kind;
        boolean z = true;
        if (i == 0) {
            List list = (List) obj;
            if (list != null) {
                return !list.isEmpty();
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 1) {
            List list2 = (List) obj;
            if (list2 != null) {
                // Example: a first timestamp of 1000 and a last of 5999 differ by 4999, giving
                // true; a last of 6000 gives 5000, so false. An empty list makes last or first
                // throw.
                return ((PlaySearchItem) kotlin.collections.CollectionsKt.last(list2)).timestamp - ((PlaySearchItem) kotlin.collections.CollectionsKt.first(list2)).timestamp >= 5000 ? false : z;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            throw null;
        }
    }
}
