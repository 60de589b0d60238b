/*
 * Moves the featured pager's selected-page indicator to each page index it receives.
 */
package app.main.roomlist;

import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import app.ui.binding.PagerBinding;
import io.reactivex.functions.Consumer;

public final class FeaturedBadgeConsumer implements Consumer<Integer> {
    public final RoomListFragment fragment;

    @Override
    public void accept(Integer page) {
        // The binding is looked up through the fragment on every call, so it must exist whenever a
        // value arrives.
        PagerBinding featured = RoomListFragment.getBinding(fragment).featured;
        featured.setSelectedPage(page);
    }

    public FeaturedBadgeConsumer(RoomListFragment fragment) {
        this.fragment = fragment;
    }
}
