package app.data;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;

/**
 * Loads the next page when the visible window nears the end of the adapter, and may start a
 * refresh while the user drags near the top.
 */
public final class PagedScrollPrefetcher {

    public PagedListLoader<?, ?> pagedListFetcher;

    public final void attach(RecyclerView recyclerView) {
        recyclerView.i(scrollListener);
    }

    public PagedScrollPrefetcher(PagedListLoader<?, ?> pagedListFetcher) {
        // A null loader fails here, at construction, and not on the first scroll event.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagedListFetcher, "pagedListFetcher");
        this.pagedListFetcher = pagedListFetcher;
        scrollListener = new RecyclerView.r() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.e<?> adapter = recyclerView.getAdapter();
                if (adapter == null) {
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapter, "recyclerView.adapter ?: return");
                RecyclerView.m layoutManager = recyclerView.getLayoutManager();
                // Any other layout manager is ignored, so no paging happens for it.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.w1();
                    int lastVisibleItemPosition = linearLayoutManager.y1();
                    // A -1 position gives no visible window to measure from, so the event is
                    // skipped.
                    if (firstVisibleItemPosition == -1) {
                        return;
                    }
                    if (lastVisibleItemPosition == -1) {
                        return;
                    }
                    // The window size is also the margin. Example: first 10 and last 14 give 5;
                    // with 19 items, 14 >= 14 loads the next page, and with 20 items it does not.
                    int prefetchTriggerThreshold = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    if (lastVisibleItemPosition >= adapter.getItemCount() - prefetchTriggerThreshold) {
                        // This runs on every qualifying scroll event, so loadNextPage can be
                        // called many times for the same page.
                        PagedScrollPrefetcher.this.pagedListFetcher.loadNextPage();
                    }
                    // The same margin applies at the top: with a window of 5, positions 0 to 4
                    // count as near the top.
                    if (firstVisibleItemPosition < prefetchTriggerThreshold) {
                        if (recyclerView.getScrollState() == 1) {
                            // Dragging near the top: start a refresh unless a load or refresh is already running
                            PagedListLoader<?, ?> loader = PagedScrollPrefetcher.this.pagedListFetcher;
                            // The pending flag, both disposable checks and the store of
                            // refreshDisposable happen under loader.lock as one step.
                            synchronized (loader.lock) {
                                if (loader.refreshPending) {
                                    io.reactivex.disposables.Disposable loadDisposable = loader.loadDisposable;
                                    if (loadDisposable == null || loadDisposable.e()) {
                                        io.reactivex.disposables.Disposable refreshDisposable = loader.refreshDisposable;
                                        if (refreshDisposable == null || refreshDisposable.e()) {
                                            io.reactivex.Completable refresh = io.reactivex.Completable.v(new RefreshAction(loader));
                                            io.reactivex.Single emptyResult = io.reactivex.Single.x(new PagedListLoader.PageResult<>(false, null, kotlin.collections.CollectionsKt.emptyList()));
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyResult, "Single.just(PageResult(false, null, emptyList()))");
                                            // The disposable stored here is the one the check
                                            // above tests on the next drag event.
                                            loader.refreshDisposable = refresh.l(emptyResult).H(SchedulerProvider.io()).z(SchedulerProvider.main())
                                                    .n(new RefreshSubscribeConsumer<>(loader))
                                                    .F(new RefreshResultConsumer<>(loader), new RefreshErrorConsumer<>(loader));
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

    public final RecyclerView.r scrollListener;
}
