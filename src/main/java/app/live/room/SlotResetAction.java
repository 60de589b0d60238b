/*
 * Kotlin no-argument callback that resets the publisher state on the fragment of the held
 * LiveRoomShowAction, fetching that fragment when invoked.
 */
package app.live.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlotResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final LiveRoomShowAction holder;

    @Override
    public Unit invoke() {
        this.holder.getFragment().resetPublisherState();
        return Unit.INSTANCE;
    }

    public SlotResetAction(LiveRoomShowAction liveRoomShowAction) {
        super(0);
        this.holder = liveRoomShowAction;
    }
}
