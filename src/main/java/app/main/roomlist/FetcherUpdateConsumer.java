/*
 * Side effect in the tab-loading chain. Each new tab list goes to the loader's view model, which
 * cancels and drops fetchers whose types are no longer listed.
 */
package app.main.roomlist;

import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class FetcherUpdateConsumer implements Consumer<List<RoomListFetcher.FetcherType>> {
    public final RoomListViewModel.FetcherTypesLoader loader;

    @Override
    public void accept(List<RoomListFetcher.FetcherType> fetcherTypes) {
        RoomListViewModel viewModel = loader.viewModel;
        RoomListViewModel.removeUnusedFetchers(viewModel, fetcherTypes);
    }

    public FetcherUpdateConsumer(RoomListViewModel.FetcherTypesLoader loader) {
        this.loader = loader;
    }
}
