package com.obbetra.bora.ui.live

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.PagedListLoader

/**
 * A pull to refresh reloads the list from its first page.
 */
class SwipeRefreshHandler(private val fetcher: PagedListLoader<*, *>) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fetcher.refresh()
    }
}
