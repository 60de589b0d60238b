/*
 * Replaces the event banner adapter's contents with a received banner list. It then notifies the
 * adapter of the change and jumps the banner pager, without animation, to a page near the middle
 * of its item range that holds the first banner.
 */
package app.main.roomlist;

import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class RoomListUpdater implements Consumer<List> {

    public final RoomListFragment fragment;

    @Override
    public void accept(final List list) {
        final BannerAdapter adapter = fragment.eventBannerAdapter;


        list.size();

        adapter.banners.clear();
        adapter.banners.addAll(list);
        adapter.notifyDataSetChanged();
        adapter.notifyChangedAt(50);
        adapter.notifyChangedAt(239);

        // start in the middle of the looping pager, aligned to the first banner
        final int index;
        // With no banners the index is 0, which avoids dividing by zero below.
        if (fragment.eventBannerAdapter.getBannerCount() == 0) {
            index = 0;
        } else {
            // For example, if the adapter reports 300 items for 4 banners, half is 300 / 4 / 2 =
            // 37 and the index is 4 × 37 = 148. That is a multiple of 4, so it shows the first
            // banner.
            final int half = fragment.eventBannerAdapter.getItemCount() / fragment.eventBannerAdapter.getBannerCount() / 2;
            index = fragment.eventBannerAdapter.getBannerCount() * half;
        }
        RoomListFragment.getBinding(fragment).eventBanner.pager.setCurrentItem(index, false);
    }

    public RoomListUpdater(RoomListFragment fragment) { this.fragment = fragment; }
}
