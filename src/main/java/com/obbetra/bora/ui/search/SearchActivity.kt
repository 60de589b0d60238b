package com.obbetra.bora.ui.search

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.activity.BaseInjectActivity
import com.obbetra.bora.databinding.ActivitySearchBinding
import com.obbetra.bora.rx.android.lifecycle.ActivityEvent
import com.obbetra.bora.rx.android.schedulers.AndroidSchedulers
import com.obbetra.bora.ui.search.UserSearchFetcher.FetcherType
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import j.h.a.d.f.n.t.b
import java.util.concurrent.TimeUnit

class SearchActivity : BaseInjectActivity() {
    companion object

    private val viewModel: SearchViewModel by viewModels()

    private val binding: ActivitySearchBinding by bindView(R.layout.activity_search)

    class TabSpec(
        val title: String,
        val hint: String,
        val fetcherType: FetcherType
    )

    /**
     * Only the visible page is resumed; neighbouring pages are kept but held at STARTED.
     */
    class TabPagerAdapter(fm: FragmentManager, private val tabs: List<TabSpec>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(index: Int): Fragment {
            return UserSearchResultFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one UserSearchResultFragment reads; that side falls
                    // back to DISPLAY_NAME when it is absent.
                    putSerializable("fetcherType", tabs[index].fetcherType)
                }
            }
        }

        override fun getCount() = tabs.size
    }

    fun hideKeyboard() {
        binding.search.clearFocus()
        b.P0(this, binding.root, 0, 2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.instance.logEvent(AnalyticsEvent.ENTER_SEARCH_PAGE)
        binding.filter = viewModel
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.clearButton.setOnClickListener {
            binding.search.setText("")
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        j.j.a.d.b(binding.search)
            .takeUntil(getLifecycleSignal(ActivityEvent.DESTROY))
            .subscribe(SearchFocusedConsumer(this), { error -> })
        b.M(binding.search, null, 1, null)
            .takeUntil(getLifecycleSignal(ActivityEvent.DESTROY))
            .subscribe(SearchPageListener(this), { error -> })

        // Set before the textChanges subscription below, which emits the current text on
        // subscribe, so a preset query still reaches the combined stream.
        binding.search.setText(intent.getStringExtra("searchQuery"))

        // Right-to-left layouts show the tabs in reverse order
        val tabs = listOf(
            TabSpec(
                getString(R.string.search_tab_title_username),
                getString(R.string.search_hint_username),
                FetcherType.DISPLAY_NAME
            ),
            TabSpec(
                getString(R.string.search_tab_title_hakuna_id),
                getString(R.string.search_hint_hakuna_id),
                FetcherType.HAKUNA_ID
            )
        ).let {
            val isRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (isRTL) it.reversed() else it
        }

        binding.pager.adapter = TabPagerAdapter(supportFragmentManager, tabs)
        val isRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Start on the first logical tab: in RTL the list is reversed, so with two tabs index 1 is
        // DISPLAY_NAME.
        binding.pager.setCurrentItem(if (isRTL) tabs.lastIndex else 0, false)

        binding.tabLayout.setupWithViewPager(binding.pager)
        // Kept LTR because the list is already reversed for RTL; letting the tab strip mirror too
        // would undo that reversal.
        binding.tabLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Pairs the selected tab with the latest debounced, trimmed query
        Observables.combineLatest(
            Observable.create(PagerItemObservable(this))
                .subscribeOn(AndroidSchedulers.main())
                .unsubscribeOn(AndroidSchedulers.main())
                .map(TabItemMapper(tabs)),
            binding.search.textChanges()
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(QueryTrimmer)
        )
            .observeOn(AndroidSchedulers.main())
            .takeUntil(getLifecycleSignal(ActivityEvent.DESTROY))
            .subscribe(
                SearchQueryConsumer(this),
                ErrorLogger
            )
    }
}
