/*
 * Consumer for a successful roulette play in the live room. It passes the result to the roulette
 * view model, decides who started it, logs the roulette execute event with that initiator and the
 * room id, then tracks a PlayItemExecute event tagged "ROULETTE" with the item id.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomRoulettePlayed;
import com.obbetra.bora.common.analysis.firebase.parameters.Initiator;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.analytics.live.AnalyticsEvent.PlayItemExecute;
import io.reactivex.functions.Consumer;

public final class RoulettePlayedHandler<T> implements Consumer {
    public final LiveRoomFragment fragment;
    /**
     * Forwarded as is to the play tracking event; it may be null.
     */
    public final Long itemId;

    public RoulettePlayedHandler(LiveRoomFragment liveRoomFragment, Long itemId) {
        this.fragment = liveRoomFragment;
        this.itemId = itemId;
    }

    @Override
    public void accept(Object o) {
        LiveRoomRoulettePlayed liveRoomRoulettePlayed = (LiveRoomRoulettePlayed) o;
        RouletteViewModel rouletteViewModelOf = LiveRoomFragment.rouletteViewModelOf(this.fragment);
        // The played result must be non-null before the view model sees it.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(liveRoomRoulettePlayed, "it");
        rouletteViewModelOf.onRoulettePlayed(liveRoomRoulettePlayed);
        // The enter flag takes priority, so a user with it counts as host even if also a guest;
        // otherwise self-guest gives GUEST and everyone else VIEWER.
        Initiator initiator = this.fragment.hasEnterFlag() ? Initiator.HOST : LiveRoomFragment.slotViewModelOf(this.fragment).isSelfGuest() ? Initiator.GUEST : Initiator.VIEWER;
        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ROULETTE_EXECUTE, initiator, new RoomId(this.fragment.getEnterInfo().roomInfo.getRoomId()));
        // The same initiator is reused so both analytics records agree.
        new PlayItemExecute(this.fragment.getEnterInfo(), initiator, "ROULETTE", this.itemId).track();
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
