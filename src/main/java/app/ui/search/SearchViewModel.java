package app.ui.search;

import app.face.viewmodel.BindableProperty;
import app.rx.delegate.ObservableHost;

import java.util.EnumMap;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Holds the search query, hint and focus as bindable properties, plus one result fetcher per
 * search type.
 */
public final class SearchViewModel extends ObservableHost {
    /**
     * Delegates are read by index: 0 query, 1 hint, 2 focused. Reordering breaks getSearchQuery
     * and SearchFocusedConsumer.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                    "searchQuery", "getSearchQuery()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                    "searchHint", "getSearchHint()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                    "searchFocused", "getSearchFocused()Z"))};
    public final EnumMap<SearchResultFetcher.FetcherType, SearchResultFetcher> fetchers;
    public final BindableProperty searchFocused$delegate;
    public final BindableProperty searchHint$delegate;
    public final BindableProperty searchQuery$delegate;

    @Override
    public void onCleared() {
        // Every fetcher's pending load is cancelled when the model is cleared.
        super.onCleared();
        for (SearchResultFetcher searchResultFetcher : this.fetchers.values()) {
            searchResultFetcher.cancelPending();
        }
    }

    public SearchViewModel() {
        // Keyed by fetcher type; each type gets exactly one fetcher, built with that same type.
        EnumMap<SearchResultFetcher.FetcherType, SearchResultFetcher> enumMap = new EnumMap<>(SearchResultFetcher.FetcherType.class);
        SearchResultFetcher.FetcherType displayName = SearchResultFetcher.FetcherType.DISPLAY_NAME;
        enumMap.put(displayName, new SearchResultFetcher(displayName));
        SearchResultFetcher.FetcherType hakunaId = SearchResultFetcher.FetcherType.HAKUNA_ID;
        enumMap.put(hakunaId, new SearchResultFetcher(hakunaId));
        this.fetchers = enumMap;
        // Query and hint start empty, focus starts false.
        this.searchQuery$delegate = j.h.a.d.f.n.t.b.l1(221, "");
        this.searchHint$delegate = j.h.a.d.f.n.t.b.l1(220, "");
        this.searchFocused$delegate = j.h.a.d.f.n.t.b.l1(219, Boolean.FALSE);
    }

    public final String getSearchQuery() {
        return (String) this.searchQuery$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
