/*
 * Watches RecyclerView scrolling and asks a PagedListLoader for the next page when the visible
 * window nears the end of the list. When the user drags near the top, it starts a refresh instead.
 * The refresh path reads and writes the loader's hasPrevious, pendingDisposable and
 * refreshDisposable under the loader's resultsSubject lock, so it shares that state safely with
 * the loader's own loads.
 */
package app.data;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

public final class PagedScrollPrefetcher {

    /**
     * Public and not final; the listener reads this field again on every scroll event, so
     * replacing it redirects later loadMore and refresh calls.
     */
    public PagedListLoader<?, ?> pagedListFetcher;

    /**
     * Scroll handling starts only once this has registered the listener built in the constructor.
     */
    public final void attach(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    public PagedScrollPrefetcher(PagedListLoader<?, ?> pagedListFetcher) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagedListFetcher, "pagedListFetcher");
        this.pagedListFetcher = pagedListFetcher;
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                // Without an adapter there is no item count to compare against, so the event is
                // ignored.
                if (adapter == null) {
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapter, "recyclerView.adapter ?: return");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Layout managers that do not extend LinearLayoutManager are ignored, because the
                // visible-position queries come from it.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // -1 is RecyclerView.NO_POSITION, meaning no item is visible, for example
                    // while the list is empty or not yet laid out.
                    if (firstVisibleItemPosition == -1) {
                        return;
                    }
                    if (lastVisibleItemPosition == -1) {
                        return;
                    }
                    // The threshold equals the number of visible items; with items 10 to 19
                    // visible, it is 10.
                    int prefetchTriggerThreshold = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    // With 50 items and a threshold of 10, a last visible position of 40 or more
                    // triggers loadMore, so loading starts about one screenful before the end.
                    if (lastVisibleItemPosition >= adapter.getItemCount() - prefetchTriggerThreshold) {
                        // This runs on every qualifying scroll event, so loadMore can be
                        // called many times for the same page.
                        PagedScrollPrefetcher.this.pagedListFetcher.loadMore();
                    }
                    // The same one-screenful rule applies at the top: with a threshold of 10, a
                    // first visible position from 0 to 9 qualifies.
                    if (firstVisibleItemPosition < prefetchTriggerThreshold) {
                        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a finger drag
                        // starts a refresh, never a fling or a programmatic scroll.
                        if (recyclerView.getScrollState() == 1) {
                            // Dragging near the top: start a refresh unless a load or refresh is already running
                            PagedListLoader<?, ?> loader = PagedScrollPrefetcher.this.pagedListFetcher;
                            // The hasPrevious flag, both disposable checks and the store of
                            // pendingDisposable happen under the loader's lock as one step.
                            synchronized (loader.resultsSubject) {
                                if (loader.hasPrevious) {
                                    io.reactivex.disposables.Disposable loadDisposable = loader.pendingDisposable;
                                    if (loadDisposable == null || loadDisposable.isDisposed()) {
                                        io.reactivex.disposables.Disposable refreshDisposable = loader.refreshDisposable;
                                        if (refreshDisposable == null || refreshDisposable.isDisposed()) {
                                            // Runs on the io scheduler when the chain is
                                            // subscribed, and pushes Refreshing to the loader's
                                            // state.
                                            io.reactivex.Completable refresh = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
                                                @Override
                                                public void run() {
                                                    loader.stateSubject.onNext(ResultState.Refreshing.INSTANCE);
                                                }
                                            });
                                            // The refresh requests no data; it yields a fixed
                                            // result built from false, null and an empty list.
                                            io.reactivex.Single emptyResult = io.reactivex.Single.just(new PagedListLoader.LoadResult<>(false, null, kotlin.collections.CollectionsKt.emptyList()));
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyResult, "Single.just(PageResult(false, null, emptyList()))");
                                            // Storing this subscription as pendingDisposable makes
                                            // the checks above skip new refreshes while it is
                                            // still active.
                                            loader.pendingDisposable = refresh.andThen(emptyResult).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.main())
                                                    .doOnEvent(new io.reactivex.functions.BiConsumer() {
                                                        @Override
                                                        public void accept(Object result, Object error) {
                                                            // doOnEvent fires on success and on error alike, so
                                                            // the state becomes Empty on the main thread before
                                                            // the subscriber's consumers run.
                                                            loader.stateSubject.onNext(ResultState.Empty.INSTANCE);
                                                        }
                                                    })
                                                    .subscribe(new StateConsumer<>(loader), new ErrorConsumer<>(loader));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    public final RecyclerView.OnScrollListener scrollListener;
}
