/*
 * A provider that creates a new SearchViewModel on every get; Holder holds one shared factory,
 * which is created when Holder is first used.
 */
package app.ui.search;

public final class SearchViewModelFactory implements javax.inject.Provider<SearchViewModel> {

    @Override
    public SearchViewModel get() {
        return new SearchViewModel();
    }

    public static final class Holder {
        public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();
    }
}
