/*
 * Shows a search text field above a two-tab pager, where each tab lists results from one fetcher
 * type of a shared SearchViewModel. onCreate sends the field's focus and editor-action events to
 * consumers and builds the tabs. It then combines the selected pager page with the trimmed text,
 * debounced by 250 ms, and hands each pair to SearchQueryConsumer. combineLatest emits only after
 * both streams have produced a value, and fast typing yields one emission 250 ms after the last
 * keystroke. Every subscription ends on the DESTROY lifecycle event, and the lazy binding's first
 * access in onCreate is what sets the content view.
 */
package com.obbetra.bora.ui.search

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.activity.BaseInjectActivity
import app.ui.binding.ViewPagerTabBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.ui.search.ErrorLogger
import app.ui.search.PagerItemObservable
import app.ui.search.QueryTrimmer
import app.ui.search.SearchFocusedConsumer
import app.ui.search.SearchPageListener
import app.ui.search.SearchQueryConsumer
import app.ui.search.SearchResultFetcher.FetcherType
import app.ui.search.SearchViewModel
import app.ui.search.TabItemMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import shared.helper.android.data.format.common.util.FormatUtils
import java.util.concurrent.TimeUnit

class SearchActivity : BaseInjectActivity() {
    companion object {
        /**
         * JvmStatic compiles this as a static method, so code outside the class can reach the
         * otherwise private view model.
         */
        @JvmStatic
        fun viewModelOf(activity: SearchActivity): SearchViewModel = activity.viewModel
    }

    /**
     * Scoped to this activity, so each UserSearchResultFragment that asks its activity for
     * SearchViewModel receives this same instance.
     */
    private val viewModel: SearchViewModel by lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }

    val binding: ViewPagerTabBinding by lazy { DataBindingUtil.setContentView<ViewPagerTabBinding>(this, R.layout.activity_search) }

    /**
     * One pager page: its tab label, a hint, and the fetcher type that its fragment reads from.
     */
    class Tab(
        val title: String,
        val hint: String,
        val fetcherType: FetcherType
    )

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
     * resumed state.
     */
    class TabPagerAdapter(fm: FragmentManager, private val tabs: List<Tab>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(index: Int): Fragment {
            return UserSearchResultFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one UserSearchResultFragment reads back; otherwise
                    // that fragment falls back to DISPLAY_NAME.
                    putSerializable("fetcherType", tabs[index].fetcherType)
                }
            }
        }

        override fun getCount() = tabs.size

        override fun getPageTitle(position: Int): CharSequence = tabs[position].title
    }

    /**
     * Called by the result fragments when their list is touched: focus leaves the field first,
     * then the soft keyboard is hidden.
     */
    fun hideKeyboard() {
        binding.searchInput.clearFocus()
        FormatUtils.hideKeyboard(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_SEARCH_PAGE)
        binding.setFilter(viewModel)
        // ADJUST_RESIZE shrinks the window while the keyboard is open, so the pager stays visible
        // above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.clearButton.setOnClickListener {
            binding.searchInput.setText("")
        }
        binding.icon.setOnClickListener {
            finish()
        }
        binding.searchInput.focusChanges()
            .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
            .subscribe(SearchFocusedConsumer<Any>(this), { error -> })
        binding.searchInput.editorActionEvents()
            .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
            .subscribe(SearchPageListener<Any>(this), { error -> })

        // This runs before the combined stream below subscribes, and textChanges emits the field's
        // current text on subscription, so a query passed in the intent is searched without
        // typing.
        binding.searchInput.setText(intent.getStringExtra("searchQuery"))

        // Right-to-left layouts show the tabs in reverse order
        val tabs = listOf(
            Tab(
                getString(R.string.search_tab_title_username),
                getString(R.string.search_hint_username),
                FetcherType.DISPLAY_NAME
            ),
            Tab(
                getString(R.string.search_tab_title_hakuna_id),
                getString(R.string.search_hint_hakuna_id),
                FetcherType.HAKUNA_ID
            )
        ).let {
            // Example: in a right-to-left layout the list becomes [HAKUNA_ID tab, DISPLAY_NAME
            // tab].
            val isRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (isRTL) it.reversed() else it
        }

        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, tabs)
        val isRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In RTL, lastIndex (1 in the example above) still opens on the username tab, as index 0
        // does in LTR; false skips the scroll animation.
        binding.viewPager.setCurrentItem(if (isRTL) tabs.lastIndex else 0, false)

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Forcing LTR on the tab strip lays the already reversed list out left to right, so in RTL
        // the username tab appears rightmost.
        binding.tabLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Pairs the selected tab with the latest debounced, trimmed query
        Observables.combineLatest(
            Observable.create(PagerItemObservable<Any>(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .map(TabItemMapper<Any, Any>(tabs)),
            binding.searchInput.textChanges()
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(QueryTrimmer.INSTANCE)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
            .subscribe(
                SearchQueryConsumer<Any>(this),
                ErrorLogger.INSTANCE
            )
    }
}
