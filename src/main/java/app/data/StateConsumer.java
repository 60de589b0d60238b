/*
 * Handles each loaded page for PagedListLoader: updates the loader's cursor fields and puts the
 * page's items in front of the list held in resultsSubject.
 */
package app.data;

import app.data.optional.Optional;

import java.util.List;

public final class StateConsumer<T> implements io.reactivex.functions.Consumer {
    public final PagedListLoader viewModel;

    public StateConsumer(PagedListLoader pagedListLoader) {
        this.viewModel = pagedListLoader;
    }

    @Override
    public void accept(Object obj) {
        PagedListLoader.LoadResult result = (PagedListLoader.LoadResult) obj;
        // Locking on resultsSubject makes reading the current list and pushing the merged one a
        // single step for any code that locks the same subject.
        synchronized (this.viewModel.resultsSubject) {
            this.viewModel.pendingDisposable = null;
            this.viewModel.hasPrevious = result.hasNext;
            this.viewModel.previousCursor = result.nextCursor;
            if (!result.items.isEmpty()) {
                Optional optional = (Optional) this.viewModel.resultsSubject.getValue();
                Iterable iterable = null;
                if (optional != null) {
                    iterable = (List) optional.value;
                }
                if (iterable == null) {
                    iterable = kotlin.collections.CollectionsKt.emptyList();
                }
                // New items go in front, so a list [c, d] and a page [a, b] become [a, b, c, d].
                // An empty page pushes nothing, and a missing Optional or value counts as an empty
                // list.
                this.viewModel.resultsSubject.onNext(Optional.Companion.of(kotlin.collections.CollectionsKt.plus(result.items, iterable)));
            }
        }
    }
}
