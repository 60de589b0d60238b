/*
 * Holds a titled ViewPager2 whose pages come from a FeaturedRoomAdapter, with the selected page
 * index as a second variable. Subclasses implement both setters. setFeaturedAdapter only forwards
 * to setPagerItem, so both names update the same pagerItem variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.main.roomlist.FeaturedRoomAdapter;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 viewPager;

    public abstract void setPagerItem(@Nullable FeaturedRoomAdapter pagerItem);

    public abstract void setSelectedPage(int selectedPage);

    public FeaturedRoomAdapter pagerItem;

    /**
     * Being an int field, it reads 0 until setSelectedPage is called.
     */
    public int selectedPage;

    public PagerBinding(Object bindingComponent, View root, int localFieldCount, 
        TextView titleView, 
        ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    /** The featured pager's adapter, as the room list sets it. */
    public void setFeaturedAdapter(@Nullable FeaturedRoomAdapter featuredAdapter) {
        setPagerItem(featuredAdapter);
    }
}
