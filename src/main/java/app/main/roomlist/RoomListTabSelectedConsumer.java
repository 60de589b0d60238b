/*
 * Handles a tab selection event paired with the current list of tab fetcher types. For a position
 * inside the list it logs an analytics event by tab kind, reloads the tab's fetcher on
 * reselection, stores the new selection in the view model and moves the pager there. It then
 * requests a refresh unless the app bar is fully collapsed. A position outside the list falls back
 * to selecting the first tab.
 */
package app.main.roomlist;

import com.google.android.material.appbar.AppBarLayout;
import com.obbetra.bora.common.analysis.firebase.parameters.Keyword;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;
import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import com.jakewharton.rxbinding3.material.TabLayoutSelectionEvent;
import com.jakewharton.rxbinding3.material.TabLayoutSelectionReselectedEvent;

public final class RoomListTabSelectedConsumer implements Consumer {
  public final RoomListFragment fragment;

  public RoomListTabSelectedConsumer(RoomListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object obj) {
    Pair pair = (Pair) obj;
    TabLayoutSelectionEvent event = (TabLayoutSelectionEvent) pair.getFirst();
    List tabs = (List) pair.getSecond();
    int selectedPosition = event.getTab().getPosition();
    tabs.size();
    Intrinsics.checkExpressionValueIsNotNull(tabs, "tabs");
    // Guards tabs.get; e.g. position 3 with three tabs goes to the fallback, which itself needs a
    // non-empty list.
    if (selectedPosition >= 0 && tabs.size() > selectedPosition) {
      RoomListFetcher.FetcherType currentTab = RoomListFragment.getRoomListViewModelOf(this.fragment).getSelectedTab();
      RoomListFetcher.FetcherType newTab = (RoomListFetcher.FetcherType) tabs.get(selectedPosition);
      // Analytics fire only when the tab actually changes, or whenever the event is a TabLayoutSelectionReselectedEvent.
      if (!Intrinsics.areEqual(currentTab, newTab) || (event instanceof TabLayoutSelectionReselectedEvent)) {
        // Each singleton tab type has its own event; keyword tabs also pass the keyword id, and
        // any other type logs nothing.
        if (Intrinsics.areEqual(newTab, RoomListFetcher.FetcherType.Popular.INSTANCE)) {
          EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_LIST_POPULAR_TOUCH);
        } else if (Intrinsics.areEqual(newTab, RoomListFetcher.FetcherType.Recommendation.INSTANCE)) {
          EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_LIST_RECOMMEND_TOUCH);
        } else if (Intrinsics.areEqual(newTab, RoomListFetcher.FetcherType.NewHost.INSTANCE)) {
          EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_LIST_NEW_HOST_TOUCH);
        } else if (Intrinsics.areEqual(newTab, RoomListFetcher.FetcherType.MyCountry.INSTANCE)) {
          EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_LIST_MY_COUNTRY_TOUCH);
        } else if (newTab instanceof RoomListFetcher.FetcherType.Keyword) {
          EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_LIST_KEYWORD_TOUCH, new Keyword(((RoomListFetcher.FetcherType.Keyword) newTab).getKeyword().getKeywordId()));
        }
      }
      RoomListViewModel viewModel = RoomListFragment.getRoomListViewModelOf(this.fragment);
      // Reselecting the tab already shown reloads its fetcher; a plain selection only switches
      // tabs.
      if (event instanceof TabLayoutSelectionReselectedEvent) {
        RoomListFragment.getRoomListViewModelOf(this.fragment).refreshFetcher(newTab);
      }
      viewModel.setSelectedTab(newTab);
      // false switches pages without the pager's smooth-scroll animation.
      RoomListFragment.getBinding(this.fragment).pager.setCurrentItem(selectedPosition, false);
      AppBarLayout appBarLayout = RoomListFragment.getBinding(this.fragment).appBar;
      appBarLayout.getTotalScrollRange();
      appBarLayout.getHeight();
      appBarLayout.getTop();
      appBarLayout.getBottom();
      boolean isFullyCollapsed = false;
      // The app bar counts as fully collapsed once its top has moved up by at least its whole
      // scroll range, e.g. top -300 with range 300.
      if (Math.abs(appBarLayout.getTop()) >= appBarLayout.getTotalScrollRange()) {
        isFullyCollapsed = true;
      }
      if (!isFullyCollapsed) {
        // false is emitted on refreshRequests only while part of the app bar still shows; when it
        // is fully collapsed nothing is emitted.
        RoomListFragment.getRoomListViewModelOf(this.fragment).refreshRequests.onNext(Boolean.FALSE);
        return;
      }
      return;
    }
    // Reached only for an out-of-range position.
    RoomListFragment.getRoomListViewModelOf(this.fragment).setSelectedTab((RoomListFetcher.FetcherType) tabs.get(0));
  }
}
