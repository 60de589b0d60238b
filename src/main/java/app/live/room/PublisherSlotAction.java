/*
 * A no-argument callback that holds a slot and the FollowSlotLoginAction that owns it, and when
 * invoked passes the slot to LiveRoomFragment.updatePublisherSlot for the owner's fragment.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Arity 0 in the constructor marks this as a Kotlin function without parameters.
 */
public final class PublisherSlotAction extends Lambda<Unit> implements Function0<Unit> {
    public final FollowSlotLoginAction owner;
    public final LiveRoomPublisherSlotInfo slotInfo;

    @Override
    public Unit invoke() {
        LiveRoomFragment.updatePublisherSlot(owner.fragment, slotInfo);
        return Unit.INSTANCE;
    }

    public PublisherSlotAction(FollowSlotLoginAction owner, LiveRoomPublisherSlotInfo slotInfo) {
        super(0);
        this.owner = owner;
        this.slotInfo = slotInfo;
    }
}
