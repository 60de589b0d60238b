/*
 * Maps a page index to the tab at that position in the captured list, so index 1 gives the second
 * tab. An index outside the list throws IndexOutOfBoundsException.
 */
package app.ui.search;

import com.obbetra.bora.ui.search.SearchActivity;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabItemMapper<T, R> implements Function<Integer, SearchActivity.Tab> {
    public final List $list;

    public TabItemMapper(List list) {
        this.$list = list;
    }

    @Override
    public final SearchActivity.Tab apply(Integer it) {
        if (it != null) {
            return (SearchActivity.Tab) this.$list.get(it.intValue());
        }
        Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }
}
