/*
 * Clears one live-room feature's local state once its stop request completes.
 * StopFeatureClickListener creates it with id 0 for roulette, 1 for dice and 2 for poll, and
 * this$0 must be that listener.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class FeatureStopAction implements io.reactivex.functions.Action {
    public final int $id;
    public final Object this$0;

    public FeatureStopAction(int i, Object obj) {
        this.$id = i;
        this.this$0 = obj;
    }

    @Override
    public final void run() {
        // Any id other than 0, 1 or 2 throws.
        if (this.$id != 0) {
            if (this.$id != 1) {
                if (this.$id != 2) {
                    throw null;
                }
                LiveRoomFragment.pollViewModelOf(((StopFeatureClickListener) this.this$0).fragment).setPoll(null);
                return;
            }
            LiveRoomFragment.getDiceState(((StopFeatureClickListener) this.this$0).fragment).setDice(null);
            return;
        }
        LiveRoomFragment.rouletteViewModelOf(((StopFeatureClickListener) this.this$0).fragment).updateRoulette(null);
    }
}
