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

/**
 * Rebuilds the tab strip whenever the fetcher list changes, keeping the previously selected tab
 * selected while it is still present.
 */
public final class RoomListTabsConsumer<T> implements Consumer {
  public final RoomListFragment fragment;
  public final RoomListTabManager tabManager;

  public RoomListTabsConsumer(RoomListFragment fragment, RoomListTabManager tabManager) {
    this.fragment = fragment;
    this.tabManager = tabManager;
  }

  @Override
  public void accept(Object obj) {
    List newTabs = (List) obj;
    RoomListTabManager tabManager = this.tabManager;
    List<? extends RoomListFetcher.FetcherType> fetcherTypes = tabManager.fetchers;
    w3.a.a.a_2 logger = w3.a.a.c;
    Intrinsics.checkExpressionValueIsNotNull(newTabs, "newTabs");
    tabManager.setFetchers(newTabs);
    ViewPager2 viewPager2 = RoomListFragment.getBinding(this.fragment).roomlistViewpager;
    Intrinsics.checkExpressionValueIsNotNull(viewPager2, "binding.roomlistViewpager");
    // The limit follows the tab count, so every page stays alive and switching tabs does not
    // recreate pages.
    viewPager2.setOffscreenPageLimit(newTabs.size());
    TabLayout tabLayout = RoomListFragment.getBinding(this.fragment).tabContainer.tabLayout;
    // indexOf gives -1 when the stored tab is no longer in the list; clamping falls back to the
    // first tab.
    int selectedItemPosition = Math.max(0, newTabs.indexOf(this.fragment.getRoomListViewModel2().getSelectedTab2()));
    tabLayout.removeAllTabs();
    Iterator it = newTabs.iterator();
    int index = 0;
    while (it.hasNext()) {
      Object item = it.next();
      int nextIndex = index + 1;
      if (index < 0) {
        q3.a.h0.a.V3();
        throw null;
      }
      RoomListFetcher.FetcherType type = (RoomListFetcher.FetcherType) item;
      TabLayout.Tab tab = tabLayout.newTab();
      ViewDataBinding inflate = DataBindingUtil.inflate(this.fragment.getLayoutInflater(), R.layout.item_keyword_select, null, false);
      ((TitleBinding3) inflate).setTitle(type instanceof RoomListFetcher.FetcherType.Keyword ? j.h.a.d.f.n.t.b.E0(((RoomListFetcher.FetcherType.Keyword) type).keyword) : this.fragment.getString(type.titleRes));
      Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate<\u2026                        }");
      View view = ((TitleBinding3) inflate).k_2;
      // The first tab gets an extra 12dp of start padding so the strip's leading edge is inset.
      view.setPaddingRelative(view.getPaddingStart() + (index == 0 ? DisplayKt.dpToPx(12) : 0), view.getPaddingTop(), view.getPaddingEnd() + (index == q3.a.h0.a.h1(newTabs) ? DisplayKt.dpToPx(12) : 0), view.getPaddingBottom());
      // Activated styles the selected tab's custom view, because addTab below passes false and
      // selects nothing.
      view.setActivated(index == selectedItemPosition);
      tab.e = view;
      tab.c();
      tabLayout.addTab(tab, false);
      index = nextIndex;
    }
    // Selection is posted so it runs after this rebuild finishes, not while tabs are still being
    // added.
    tabLayout.post(new TabSelectRunnable(tabLayout, selectedItemPosition));
  }
}
