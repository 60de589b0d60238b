/*
 * Rebuilds the room-list tabs whenever a new list of fetcher types arrives. It hands the list to
 * the pager adapter, keeps every page alive offscreen and recreates one custom tab view per type.
 * It then selects the tab that matches the view model's current selection, or the first one.
 */
package app.main.roomlist;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;
import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import app.data.DisplayKt;
import app.ui.binding.TitleBinding3;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class RoomListTabsConsumer implements Consumer {
  public final RoomListFragment fragment;
  public final RoomPagerAdapter tabManager;

  public RoomListTabsConsumer(RoomListFragment fragment, RoomPagerAdapter tabManager) {
    this.fragment = fragment;
    this.tabManager = tabManager;
  }

  @Override
  public void accept(Object obj) {
    List newTabs = (List) obj;
    RoomPagerAdapter tabManager = this.tabManager;
    List<? extends RoomListFetcher.FetcherType> fetcherTypes = tabManager.fetchers;
    Intrinsics.checkExpressionValueIsNotNull(newTabs, "newTabs");
    tabManager.setFetchers(newTabs);
    ViewPager2 viewPager2 = RoomListFragment.getBinding(this.fragment).pager;
    Intrinsics.checkExpressionValueIsNotNull(viewPager2, "binding.roomlistViewpager");
    // A limit equal to the tab count keeps every page created, so switching tabs does not rebuild
    // them.
    viewPager2.setOffscreenPageLimit(newTabs.size());
    TabLayout tabLayout = RoomListFragment.getBinding(this.fragment).tab.tabLayout;
    // indexOf yields -1 when the stored selection is not among the new tabs; max clamps that to 0
    // so the first tab is chosen.
    int selectedItemPosition = Math.max(0, newTabs.indexOf(RoomListFragment.getRoomListViewModelOf(this.fragment).getSelectedTab()));
    tabLayout.removeAllTabs();
    Iterator it = newTabs.iterator();
    int index = 0;
    while (it.hasNext()) {
      Object item = it.next();
      int nextIndex = index + 1;
      // The running index goes negative only after passing Integer.MAX_VALUE items.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      RoomListFetcher.FetcherType type = (RoomListFetcher.FetcherType) item;
      TabLayout.Tab tab = tabLayout.newTab();
      // Keyword tabs show the formatted keyword; every other type shows its string resource title.
      ViewDataBinding inflate = DataBindingUtil.inflate(this.fragment.getLayoutInflater(), R.layout.item_keyword_select, null, false);
      ((TitleBinding3) inflate).setTitle(type instanceof RoomListFetcher.FetcherType.Keyword ? FormatUtils.keywordText(((RoomListFetcher.FetcherType.Keyword) type).getKeyword()) : this.fragment.getString(type.getTitleResId()));
      Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate<\u2026                        }");
      View view = ((TitleBinding3) inflate).getRoot();
      // Adds 12dp extra start padding to the first tab and 12dp extra end padding to the last; a
      // single tab gets both.
      view.setPaddingRelative(view.getPaddingStart() + (index == 0 ? DisplayKt.dpToPx(12) : 0), view.getPaddingTop(), view.getPaddingEnd() + (index == CollectionsKt.getLastIndex(newTabs) ? DisplayKt.dpToPx(12) : 0), view.getPaddingBottom());
      // Activation marks the selected tab's view at once, before the deferred select runs.
      view.setActivated(index == selectedItemPosition);
      tab.setCustomView(view);
      // Tabs are added without being selected; the one selection is made afterwards.
      tabLayout.addTab(tab, false);
      index = nextIndex;
    }
    // Posting defers the selection until after this method returns, once every rebuilt tab is in
    // place.
    tabLayout.post(new TabSelectRunnable(tabLayout, selectedItemPosition));
  }
}
