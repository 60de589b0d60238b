/*
 * Replaces each incoming integer with the pager's current page, read at the moment the value
 * passes through. The incoming value itself is ignored.
 */
package app.main.roomlist;

import androidx.viewpager2.widget.ViewPager2;

import io.reactivex.functions.Function;

public final class CurrentItemMapper implements Function<Integer, Integer> {
    public final ViewPager2 pager;

    @Override
    public Integer apply(Integer it) {
        return pager.getCurrentItem();
    }

    public CurrentItemMapper(ViewPager2 pager) {
        this.pager = pager;
    }
}
