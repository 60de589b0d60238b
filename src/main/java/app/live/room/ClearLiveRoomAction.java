/*
 * No-argument callback that asks the live room fragment held by its LiveRoomRetryAction owner to
 * show the roulette play dialog, then returns Unit.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearLiveRoomAction extends Lambda implements Function0 {
    public final LiveRoomRetryAction owner;

    public ClearLiveRoomAction(LiveRoomRetryAction liveRoomRetryAction) {
        // Arity 0 marks this Kotlin lambda as taking no arguments.
        super(0);
        this.owner = liveRoomRetryAction;
    }

    @Override
    public Object invoke() {
        LiveRoomFragment.showRoulettePlayDialog(this.owner.fragment);
        return Unit.INSTANCE;
    }
}
