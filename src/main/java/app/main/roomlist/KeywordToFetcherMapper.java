/*
 * Wraps every localized keyword in a keyword tab type, keeping the input order. The tab loader
 * uses it to turn the server's top keywords into tabs appended after the static ones.
 */
package app.main.roomlist;

import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class KeywordToFetcherMapper implements Function<List<LocalizedKeyword>, List<RoomListFetcher.FetcherType.Keyword>> {
    public static final KeywordToFetcherMapper INSTANCE = new KeywordToFetcherMapper();

    @Override
    public List<RoomListFetcher.FetcherType.Keyword> apply(List<LocalizedKeyword> keywords) {
        // Capacity equals the input size, since there is exactly one tab per keyword. An empty
        // input gives an empty list.
        ArrayList<RoomListFetcher.FetcherType.Keyword> list = new ArrayList<>(keywords.size());
        for (LocalizedKeyword keyword : keywords) {
            list.add(new RoomListFetcher.FetcherType.Keyword(keyword));
        }
        return list;
    }
}
