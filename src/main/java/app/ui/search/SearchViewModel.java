/*
 * Holds the search screen's state. There is one SearchResultFetcher for each fetcher type, kept in
 * an EnumMap, and three notifying properties for the query text, the hint and the focus flag,
 * which start as "", "" and false. The getters and setters go through the delegates with the
 * matching entries of $$delegatedProperties, so the array order must agree with the indexes 0, 1
 * and 2 used here and in SearchFocusedConsumer. onCleared cancels the pending loads of both
 * fetchers after the superclass cleanup.
 */
package app.ui.search;

import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;

import java.util.EnumMap;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SearchViewModel extends ObservableHost {
    /**
     * The entries are, in order, searchQuery, searchHint and searchFocused. Reordering them would
     * make callers read or write the wrong delegate.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                    "searchQuery", "getSearchQuery()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                    "searchHint", "getSearchHint()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                    "searchFocused", "getSearchFocused()Z"))};
    /**
     * An EnumMap iterates in enum order, so onCleared visits DISPLAY_NAME first.
     */
    public final EnumMap<SearchResultFetcher.FetcherType, SearchResultFetcher> fetchers;
    public final EqualityNotifyingDelegate searchFocused$delegate;
    public final EqualityNotifyingDelegate searchHint$delegate;
    public final EqualityNotifyingDelegate searchQuery$delegate;

    @Override
    public void onCleared() {
        super.onCleared();
        for (SearchResultFetcher searchResultFetcher : this.fetchers.values()) {
            // Both fetchers are created in the constructor, so this loop always cancels exactly
            // two.
            searchResultFetcher.cancelPending();
        }
    }

    public SearchViewModel() {
        EnumMap<SearchResultFetcher.FetcherType, SearchResultFetcher> enumMap = new EnumMap<>(SearchResultFetcher.FetcherType.class);
        SearchResultFetcher.FetcherType displayName = SearchResultFetcher.FetcherType.DISPLAY_NAME;
        enumMap.put(displayName, new SearchResultFetcher(displayName));
        SearchResultFetcher.FetcherType hakunaId = SearchResultFetcher.FetcherType.HAKUNA_ID;
        enumMap.put(hakunaId, new SearchResultFetcher(hakunaId));
        this.fetchers = enumMap;
        this.searchQuery$delegate = new EqualityNotifyingDelegate<>(221, "");
        this.searchHint$delegate = new EqualityNotifyingDelegate<>(220, "");
        this.searchFocused$delegate = new EqualityNotifyingDelegate<>(219, Boolean.FALSE);
    }

    public final String getSearchQuery() {
        return (String) this.searchQuery$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setSearchQuery(String value) {
        this.searchQuery$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    public final String getSearchHint() {
        return (String) this.searchHint$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setSearchHint(String value) {
        this.searchHint$delegate.setValue(this, $$delegatedProperties[1], value);
    }
}
