package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Run by FollowSlotLoginAction once the user is logged in: follows the user sitting in the slot
 * (the live room's onSlotInfoChanged, which also logs the follow).
 */
public final class FollowSlotAction extends Lambda<Unit> implements Function0<Unit> {
    public final FollowSlotLoginAction action;
    public final LiveRoomPublisherSlotInfo slotInfo;

    public FollowSlotAction(FollowSlotLoginAction action, LiveRoomPublisherSlotInfo slotInfo) {
        super(0);
        this.action = action;
        this.slotInfo = slotInfo;
    }

    @Override
    public Unit invoke() {
        action.fragment.onSlotInfoChanged(slotInfo);
        return Unit.INSTANCE;
    }
}
