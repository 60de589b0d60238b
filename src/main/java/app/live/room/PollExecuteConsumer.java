/*
 * Records the option a user votes for in a room poll and logs the vote to analytics.
 */
package app.live.room;

import com.obbetra.bora.common.analysis.firebase.parameters.Initiator;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.analytics.live.AnalyticsEvent.PlayItemExecute;
import app.live.poll.ui.PollViewModel;
import io.reactivex.functions.Consumer;

public final class PollExecuteConsumer<T> implements Consumer<Integer> {
    public final LiveRoomFragment fragment;
    public final Long pollId;

    public PollExecuteConsumer(LiveRoomFragment fragment, Long pollId) {
        this.fragment = fragment;
        this.pollId = pollId;
    }

    @Override
    public void accept(Integer it) {
        PollViewModel pollViewModel = LiveRoomFragment.pollViewModelOf(this.fragment);
        pollViewModel.setVoteOptionId(it);
        // The role is checked in order: the enter flag means host; otherwise a self guest counts
        // as guest; anyone else is a viewer.
        Initiator initiator = this.fragment.hasEnterFlag() ? Initiator.HOST : LiveRoomFragment.slotViewModelOf(this.fragment).isSelfGuest() ? Initiator.GUEST : Initiator.VIEWER;
        // Two analytics records go out: a Firebase poll event with the room id, and a play item
        // event tagged POLL with this poll's id.
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.POLL_EXECUTE, initiator, new RoomId(this.fragment.getEnterInfo().roomInfo.getRoomId()));
        new PlayItemExecute(this.fragment.getEnterInfo(), initiator, "POLL", this.pollId).track();
    }
}
