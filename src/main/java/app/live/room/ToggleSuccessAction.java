/*
 * Runs when the race in FeatureToggleClickListener completes, whether the load or the progress
 * dialog finished first, and marks the feature's panel expanded. The ids are 0 for roulette, 1 for
 * dice and 2 for poll, and this$0 must be that listener.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class ToggleSuccessAction implements io.reactivex.functions.Action {
    public final int $id;
    public final Object this$0;

    public ToggleSuccessAction(int i, Object obj) {
        this.$id = i;
        this.this$0 = obj;
    }

    @Override
    public final void run() {
        if (this.$id != 0) {
            if (this.$id != 1) {
                // Any other id throws.
                if (this.$id != 2) {
                    throw null;
                }
                LiveRoomFragment.pollViewModelOf(((FeatureToggleClickListener) this.this$0).fragment).setPollExpanded(true);
                return;
            }
            LiveRoomFragment.getDiceState(((FeatureToggleClickListener) this.this$0).fragment).setDiceExpanded(true);
            return;
        }
        LiveRoomFragment.rouletteViewModelOf(((FeatureToggleClickListener) this.this$0).fragment).setRouletteExpanded(true);
    }
}
