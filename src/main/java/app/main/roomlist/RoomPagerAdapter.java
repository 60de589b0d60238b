/*
 * ViewPager2 adapter with one tab per fetcher type, where each page's fragment is built from its
 * fetcher by RoomListTabFragment. Item ids are the fetchers' hash codes, which lets
 * FragmentStateAdapter keep pages whose fetcher is still in the list and drop the rest after
 * setFetchers. The adapter starts from the view model's initial tabs.
 */
package app.main.roomlist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

import java.util.List;
import java.util.Objects;
import com.obbetra.bora.ui.main.roomlist.RoomListTabFragment;

public final class RoomPagerAdapter extends FragmentStateAdapter {

    // region mutable
    @NonNull
    public List<? extends RoomListFetcher.FetcherType> fetchers;
    // endregion

    // region constructor
    public RoomPagerAdapter(Fragment fragment) {
        super(fragment);
        fetchers = RoomListViewModel.Companion.getInitialTabs();
    }
    // endregion

    // region functions
    @Override
    public boolean containsItem(long itemId) {
        for(RoomListFetcher.FetcherType fetcher : fetchers){
            if(fetcher.hashCode() == itemId){
                return true;
            }
        }
        return false;
    }

    @Override public int getItemCount() { return fetchers.size(); }
    /**
     * The int hash code widens to a long, so ids stay distinct only while the fetchers' hash codes
     * differ.
     */
    @Override public long getItemId(int position) { return fetchers.get(position).hashCode(); }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return RoomListTabFragment.Companion.newInstance(this.fetchers.get(position));
    }

    /**
     * View Pager에서 쓰는 fetcher 변경
     *
     * @param value - 변경할 fetcher 타입
     */
    public final void setFetchers(@NonNull List<? extends RoomListFetcher.FetcherType> value) {
        // An equal list skips the full refresh, so the existing pages are not rebound for the same
        // tabs.
        if (!Objects.equals(this.fetchers, value)) {
            this.fetchers = value;
            notifyDataSetChanged();
        } else {
        }
    }

    // endregion
}
