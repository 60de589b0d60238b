/*
 * Handles a dice-played event in the live room. It forwards the result to the fragment's dice
 * state, then records the roll twice in analytics. The first record is a DICE_EXECUTE event with
 * the initiator and room id; the second is a play-item execution tracked with the enter info and
 * dice id.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomDicePlayed;
import com.obbetra.bora.common.analysis.firebase.parameters.Initiator;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.analytics.live.AnalyticsEvent.PlayItemExecute;
import app.playcenter.dice.state.DiceViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DicePlayedConsumer implements Consumer<LiveRoomDicePlayed> {
    public final Long diceId;
    public final LiveRoomFragment fragment;

    public DicePlayedConsumer(LiveRoomFragment liveRoomFragment, Long diceId) {
        this.fragment = liveRoomFragment;
        this.diceId = diceId;
    }

    @Override
    public final void accept(LiveRoomDicePlayed liveRoomDicePlayed) {
        Initiator initiator;
        DiceViewModel diceState = LiveRoomFragment.getDiceState(this.fragment);
        Intrinsics.checkExpressionValueIsNotNull(liveRoomDicePlayed, "it");
        diceState.onDicePlayed(liveRoomDicePlayed);
        // Roles are checked in priority order. The enter flag makes the user HOST even if they are
        // also a guest, a guest slot gives GUEST, and everyone else is VIEWER.
        if (this.fragment.hasEnterFlag()) {
            initiator = Initiator.HOST;
        } else if (LiveRoomFragment.slotViewModelOf(this.fragment).isSelfGuest()) {
            initiator = Initiator.GUEST;
        } else {
            initiator = Initiator.VIEWER;
        }
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.DICE_EXECUTE, initiator, new RoomId(this.fragment.getEnterInfo().roomInfo.getRoomId()));
        new PlayItemExecute(this.fragment.getEnterInfo(), initiator, "DICE", this.diceId).track();
    }
}
