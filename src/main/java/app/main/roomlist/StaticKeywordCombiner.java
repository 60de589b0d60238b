/*
 * Concatenates the static tab list with the keyword tabs into a new list, statics first. It is the
 * combiner for the tab loader's combineLatest; for example, [Popular, NewHost] plus [Keyword(k)]
 * gives [Popular, NewHost, Keyword(k)].
 */
package app.main.roomlist;

import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class StaticKeywordCombiner
        implements BiFunction<List<RoomListFetcher.FetcherType>, List<RoomListFetcher.FetcherType.Keyword>, List<RoomListFetcher.FetcherType>> {
    @Override
    public final List<RoomListFetcher.FetcherType> apply(List<RoomListFetcher.FetcherType> statics,
                                                         List<RoomListFetcher.FetcherType.Keyword> keywords) {
        return CollectionsKt.plus(statics, keywords);
    }
}
