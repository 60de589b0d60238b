/*
 * Moves the event banner pager to the page for an incoming tick number, wrapping the tick by the
 * number of banners.
 */
package app.main.roomlist;

import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import app.ui.binding.PagerBinding2;
import io.reactivex.functions.Consumer;

public final class EventBannerUpdater implements Consumer<Integer> {

    public final RoomListFragment fragment;

    public EventBannerUpdater(RoomListFragment fragment) { this.fragment = fragment; }

    @Override public void accept(Integer it) {
        final int bannerCount = fragment.eventBannerAdapter.getBannerCount();

        final PagerBinding2 eventBanner = RoomListFragment.getBinding(fragment).eventBanner;

        // With 3 banners, tick 7 selects page 1. With no banners it stays on page 0, which also
        // avoids a division by zero.
        eventBanner.setCurrentPage(bannerCount == 0 ? 0 : (it.intValue() % bannerCount));
    }
}
