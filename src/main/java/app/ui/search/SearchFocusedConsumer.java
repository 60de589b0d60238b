/*
 * Stores each focus flag it receives in the view model's searchFocused delegate, passing the third
 * entry of $$delegatedProperties as the property. A null Boolean fails when it is unboxed.
 */
package app.ui.search;

import com.obbetra.bora.ui.search.SearchActivity;

import io.reactivex.functions.Consumer;

public final class SearchFocusedConsumer<T> implements Consumer<Boolean> {
    public final SearchActivity this$0;

    public SearchFocusedConsumer(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }

    @Override
    public final void accept(Boolean it) {
        SearchViewModel viewModel = SearchActivity.viewModelOf(this.this$0);
        boolean focused = it;
        viewModel.searchFocused$delegate.setValue(viewModel, SearchViewModel.$$delegatedProperties[2], focused);
    }
}
