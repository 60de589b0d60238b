/*
 * Shows one tab's search results, using the fetcher that the activity-scoped SearchViewModel holds
 * for the FetcherType in this fragment's arguments. The fetcher's list is mirrored into a
 * UserListAdapter, and its state drives the binding's title and navigator. onCreateView must run
 * first, because it initializes the binding that onActivityCreated then uses. Tapping a user opens
 * a profile popup, touching the list hides the activity's keyboard, and scroll events go to a
 * PagedScrollPrefetcher built on the same fetcher.
 */
package com.obbetra.bora.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import app.ui.binding.ListProgressBinding
import app.data.ResultState
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.ui.search.SearchResultFetcher.FetcherType
import app.ui.search.SearchViewModel
import app.ui.search.UserListAdapter
import app.data.PagedScrollPrefetcher
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import shared.helper.android.data.format.common.util.FormatUtils

class UserSearchResultFragment : BaseInjectFragment() {
    companion object

    /**
     * requireActivity() scopes this to the host, so it is SearchActivity's own instance and the
     * fetchers are shared by both tabs.
     */
    private val viewModel: SearchViewModel by lazy { ViewModelProvider(requireActivity()).get(SearchViewModel::class.java) }

    private lateinit var binding: ListProgressBinding

    /**
     * Picks the per-type empty-list text; the state subscription below restores it whenever the
     * state is not a failure.
     */
    private fun titleFor(fetcherType: FetcherType): String {
        return getString(
            when (fetcherType) {
                FetcherType.DISPLAY_NAME -> R.string.search_empty_placeholder_username
                FetcherType.HAKUNA_ID -> R.string.search_empty_placeholder_hakuna_id
            }
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing argument, or one that is not a FetcherType, falls back to DISPLAY_NAME.
        val fetcherType = (arguments?.getSerializable("fetcherType") as? FetcherType) ?: FetcherType.DISPLAY_NAME

        // Throws IllegalArgumentException if the view model has no fetcher registered for this
        // type.
        val fetcher = requireNotNull(viewModel.fetchers[fetcherType])
        binding.setTitle(titleFor(fetcherType))

        // DESTROY_VIEW rather than DESTROY, because the pager can recreate this view while the
        // fragment lives on, and onActivityCreated subscribes again after each new view.
        val destroyEvent = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
        val adapter = UserListAdapter { info: SimpleUserInfo ->
            ProfilePopupDialogFragment
                .create(
                    FormatUtils.fromSimpleUserInfo(info)
                )
                .show(childFragmentManager, "profilepopupdialog")
        }
        // Each emission replaces the adapter's whole list rather than appending to it.
        fetcher.observeList()
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(destroyEvent)
            .subscribe({ users ->
                adapter.items.clear()
                adapter.items.addAll(users as List<SimpleUserInfo>)
                adapter.notifyDataSetChanged()
                adapter.notifyChangedAt(50)
            }, { error ->

            })

        // A Failure state swaps the title for the network error text, any other state restores the
        // placeholder, and every state is also passed to the binding's navigator.
        fetcher.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(destroyEvent)
            .subscribe({ state ->
                binding.setTitle(if (state is ResultState.Failure) {
                    getString(R.string.error_network)
                } else {
                    titleFor(fetcherType)
                })

                binding.setNavigator(state as ResultState)
            }, { error ->

            })

        binding.setListModel(adapter)

        // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls after the
        // keyboard is hidden.
        binding.recyclerView.setOnTouchListener { _, _ ->
            (getParentInterface(SearchActivity::class.java) as SearchActivity).hideKeyboard()

            false
        }

        val prefetcher = PagedScrollPrefetcher(fetcher)
        binding.recyclerView.addOnScrollListener(prefetcher.scrollListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before onActivityCreated, so the lateinit binding is set by the time it is used
        // there; setState gives the layout the shared view model.
        binding = DataBindingUtil.inflate<ListProgressBinding>(inflater, R.layout.fragment_user_search_result, container, false).apply {
            setState(viewModel)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
