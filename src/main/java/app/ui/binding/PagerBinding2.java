/*
 * Holds a page title and a banner ViewPager2 for data binding. It declares setters for a
 * BannerAdapter kept in selectedTab and an int currentPage. getViewPager and setEventBannerAdapter
 * are accessors over the pager and setSelectedTab.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.main.roomlist.BannerAdapter;

public abstract class PagerBinding2 extends ViewDataBinding {

    public final TextView pageTitle;
    public final ViewPager2 pager;
    public BannerAdapter selectedTab;
    /**
     * Bound variable for setCurrentPage; it starts at 0.
     */
    public int currentPage;

    public PagerBinding2(Object source, View root, int localFieldCount, TextView pageTitle, ViewPager2 pager) {
        super(source, root, localFieldCount);
        this.pageTitle = pageTitle;
        this.pager = pager;
    }

    public abstract void setSelectedTab(BannerAdapter selectedTab);

    public abstract void setCurrentPage(int currentPage);

    /** The event banner pager. */
    public ViewPager2 getViewPager() {
        return pager;
    }

    /** The event banner's adapter, as the room list sets it. */
    public void setEventBannerAdapter(BannerAdapter eventBannerAdapter) {
        // Goes through the abstract setSelectedTab, so the adapter takes the same binding path as
        // the selectedTab variable.
        setSelectedTab(eventBannerAdapter);
    }
}
