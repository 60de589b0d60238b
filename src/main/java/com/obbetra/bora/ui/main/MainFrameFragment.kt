/*
 * Hosts the two main tabs as child fragments and switches between them from the tab held in
 * MainViewModel. Button clicks only write currentTab; the currentTabSubject stream then calls
 * switchTab on the main thread, which hides the old tab's fragment and shows or creates the new
 * one, so a hidden tab keeps its state. A second stream watches loggedIn and, on logout, returns
 * to the room list and drops the my-page fragment. Both streams start in onActivityCreated and end
 * at the DESTROY_VIEW lifecycle signal, and the status bar style is reapplied whenever this
 * fragment starts or is shown again.
 */
package com.obbetra.bora.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.activity.LambdaClickListener
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.data.StatusBarStyle
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.ui.binding.FrameButtonsBinding
import app.ui.common.MainTab
import app.ui.common.MainViewModel
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.ui.main.mypage.MyPageFragment
import com.obbetra.bora.ui.main.roomlist.RoomListFragment
import shared.helper.android.data.format.common.util.FormatUtils
import unnamed.MainFrameClickHandler

/** A new fragment for the tab (shown by MainFrameFragment.switchTab under the tab's tag). */
fun MainTab.createFragment(): Fragment = when (this) {
    MainTab.ROOM_LIST -> RoomListFragment()
    MainTab.MY_PAGE -> MyPageFragment()
}

class MainFrameFragment : BaseInjectFragment() {
    companion object {
        val TAG: String = requireNotNull(MainFrameFragment::class.java.canonicalName)

        /**
         * Fragments are found by each tab's tag, so the tag given to add here is what later calls
         * use to hide or reuse that fragment. A tab never shown before has no fragment yet and
         * gets a new one from createFragment. commit() schedules the transaction rather than
         * running it at once.
         */
        fun switchTab(fragment: MainFrameFragment, showTab: MainTab, hideTab: MainTab) {
            val manager = fragment.childFragmentManager
            val ft = manager.beginTransaction()

            val hidingFragment = manager.findFragmentByTag(hideTab.tag)
            if (hidingFragment != null) {
                ft.hide(hidingFragment)
            }
            val showingFragment = manager.findFragmentByTag(showTab.tag)
            if (showingFragment != null) {
                ft.show(showingFragment)
            } else {
                val newFrag = showTab.createFragment()
                ft.add(R.id.fragment_container, newFrag, showTab.tag)
            }
            ft.commit()
        }
    }

    private lateinit var binding: FrameButtonsBinding

    val mainFrameViewModel: MainViewModel by injectActivityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_tab, container, false)
        binding.setBoardModel(mainFrameViewModel)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.rightButton.setOnClickListener(LambdaClickListener({
            mainFrameViewModel.currentTab = MainTab.ROOM_LIST
        }, 500L, 500L))
        binding.leftButton.setOnClickListener(LambdaClickListener({
            mainFrameViewModel.currentTab = MainTab.MY_PAGE
        }, 500L, 500L))
        binding.closeButton.setOnClickListener(LambdaClickListener({
            MainFrameClickHandler(2, this).invoke(it)
        }, 500L, 500L))
        binding.actionButton.setOnClickListener(LambdaClickListener({
            MainFrameClickHandler(3, this).invoke(it)
        }, 500L, 500L))
        // distinctUntilChanged stops a repeat of the same tab from redoing the transaction and
        // logging ENTER_MYPAGE again. observeOn main keeps the fragment transactions on the UI
        // thread.
        mainFrameViewModel.currentTabSubject.hide()
            .distinctUntilChanged()
            .observeOn(SchedulerProvider.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe({
                when (it) {
                    MainTab.ROOM_LIST -> {
                        switchTab(this, MainTab.ROOM_LIST, MainTab.MY_PAGE)
                    }
                    MainTab.MY_PAGE -> {
                        switchTab(this, MainTab.MY_PAGE, MainTab.ROOM_LIST)
                        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_MYPAGE)
                    }
                    else -> {
                    }
                }
            }, {
                // errors are ignored
            })

        // Only a change to false gets through, for example true followed by false after a logout;
        // repeated false values are dropped by distinctUntilChanged.
        mainFrameViewModel.loggedIn
            .distinctUntilChanged()
            .filter { !it }
            .observeOn(SchedulerProvider.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe({
                // Selecting the room list goes through currentTabSubject just as a click does.
                // Removing the my-page fragment by its tag means the next MY_PAGE selection finds
                // none and builds a fresh one through createFragment.
                mainFrameViewModel.currentTab = MainTab.ROOM_LIST

                val manager = childFragmentManager
                val myPageFrag = manager.findFragmentByTag(MainTab.MY_PAGE.tag)

                if (myPageFrag != null) {
                    manager.beginTransaction().remove(myPageFrag).commit()
                }
            }, {
                // errors are ignored
            })
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            FormatUtils.setStatusBarStyle(it, StatusBarStyle.TRANSPARENT_LIGHT.color, StatusBarStyle.TRANSPARENT_LIGHT.lightIcons)
        }
    }

    /**
     * A hide/show transaction does not call onStart, so the status bar style is reapplied here
     * when this fragment becomes visible again; hiding leaves the style as it is.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        when {
            hidden -> {
            }
            else -> {
                activity?.let {
                    FormatUtils.setStatusBarStyle(it, StatusBarStyle.TRANSPARENT_LIGHT.color, StatusBarStyle.TRANSPARENT_LIGHT.lightIcons)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
