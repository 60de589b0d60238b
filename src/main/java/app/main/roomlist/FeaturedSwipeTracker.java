/*
 * Logs an analytics swipe event for featured rooms. Each candidate index in a received list is
 * compared with the pager's current page. For each index that passes, the room at that index in
 * the fragment's featured adapter is looked up. The room id and its host's id are sent as event
 * parameters.
 */
package app.main.roomlist;

import androidx.viewpager2.widget.ViewPager2;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.HostId;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

import java.util.List;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class FeaturedSwipeTracker implements Consumer<List<Integer>> {
    public final ViewPager2 pager;
    public final RoomListFragment fragment;

    // Logs a swipe event for every candidate page other than the current one.
    @Override
    public void accept(List<Integer> candidates) {
        for (Integer index : candidates) {
            // The current page is read again for each candidate rather than once per list.
            int currentItem = pager.getCurrentItem();
            if (index == null || index != currentItem) {
                FeaturedRoomAdapter adapter = fragment.featuredAdapter;
                // getOrNull gives null for an index past the end of the list or below zero, so a
                // stale index from an earlier list logs nothing.
                LiveRoomInfo live = CollectionsKt.getOrNull(adapter.rooms, index);
                if (live != null) {
                    EventParameter[] parameters = new EventParameter[2];
                    parameters[0] = new RoomId(live.getRoomId());
                    LiveRoomParticipantInfo host = FormatUtils.getHostParticipant(live);
                    String hakunaId;
                    // With no host participant, or a host with no id, an empty string is sent so
                    // the event still carries both parameters.
                    if (host == null || (hakunaId = host.getHakunaId()) == null) {
                        hakunaId = "";
                    }
                    parameters[1] = new HostId(hakunaId);
                    EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_FEATURED_SWIPE, parameters);
                }
            }
        }
    }

    public FeaturedSwipeTracker(ViewPager2 pager, RoomListFragment fragment) {
        this.pager = pager;
        this.fragment = fragment;
    }
}
