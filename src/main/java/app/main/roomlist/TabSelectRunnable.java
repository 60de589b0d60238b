/*
 * Deferred task that selects the tab at a stored position of a TabLayout; a position with no tab,
 * such as one past the end, is ignored.
 */
package app.main.roomlist;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectRunnable implements Runnable {

  public final TabLayout tabLayout;
  public final int position;

  public TabSelectRunnable(TabLayout tabLayout, int position) {
    this.tabLayout = tabLayout;
    this.position = position;
  }

  @Override
  public final void run() {
    // Set item to display as visual selection
    TabLayout.Tab tab = tabLayout.getTabAt(position);
    if (tab != null) {
      tab.select();
    }
  }
}
