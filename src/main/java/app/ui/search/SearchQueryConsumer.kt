package app.ui.search

import android.content.Context
import android.net.ConnectivityManager
import app.data.ResultState
import com.obbetra.bora.ui.search.SearchActivity
import io.reactivex.functions.Consumer

class SearchQueryConsumer<T>(private val activity: SearchActivity) : Consumer<Any> {
    override fun accept(info: Any) {
        // Input must be a Pair of Tab and query text, or this cast throws.
        val (searchedItem, text) = info as Pair<SearchActivity.Tab, String>

        val viewModel = SearchActivity.viewModelOf(activity)
        viewModel.searchQuery = text
        SearchActivity.viewModelOf(activity).searchHint = searchedItem.hint


        // Throws if no fetcher is registered for the item's key.
        val fetcher: SearchResultFetcher = requireNotNull(SearchActivity.viewModelOf(activity).fetchers[searchedItem.fetcherType])

        val conMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as offline.
        val connectedToInternet = (conMgr.activeNetworkInfo?.isConnected ?: false)

        val only10andMore = connectedToInternet && fetcher.state is ResultState.Failure

        // Refetches when the text changed. While online, it also refetches after a failed load,
        // even if the text is unchanged.
        if (fetcher.query != text || only10andMore) {
            // notify new state of search if changed
            fetcher.query = text
            fetcher.reset() // reset if query changes
            fetcher.refresh()
        }
    }
}
