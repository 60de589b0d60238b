/*
 * Handles failures from FeatureToggleClickListener's feature loads, with id 0 for roulette, 1 for
 * dice and 2 for poll, and this$0 holding that listener. For each feature, one API error code
 * clears the feature's local state, switches it off and shows the common error toast. Any other
 * error, API or not, is dropped without a message.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import app.api.ApiServiceException;

import io.reactivex.functions.Consumer;

public final class ToggleErrorConsumer<T> implements Consumer<Throwable> {
    public final int $id;
    public final Object this$0;

    public ToggleErrorConsumer(int i, Object obj) {
        this.$id = i;
        this.this$0 = obj;
    }

    @Override
    public final void accept(Throwable th) {
        // An id outside 0 to 2 throws.
        if (this.$id != 0) {
            if (this.$id != 1) {
                if (this.$id != 2) {
                    throw null;
                }
                timber.log.Timber.Tree tree = timber.log.Timber.asTree();
                if (th instanceof ApiServiceException) {
                    ApiErrorResponse apiErrorResponse = ((ApiServiceException) th).errorResponse;
                    // Poll uses code 210001. Besides clearing the poll and switching it off, it
                    // resets the chosen vote option to null.
                    if (apiErrorResponse != null && apiErrorResponse.getCode() == 210001) {
                        LiveRoomFragment.pollViewModelOf(((FeatureToggleClickListener) this.this$0).fragment).setPoll(null);
                        ((FeatureToggleClickListener) this.this$0).fragment.getCameraController().setPollOn(false);
                        ((FeatureToggleClickListener) this.this$0).fragment.getCameraController().setVoteOptionId(null);
                        Context context = ((FeatureToggleClickListener) this.this$0).fragment.getContext();
                        // No toast is shown when the fragment has no context.
                        if (context != null) {
                            shared.helper.android.data.format.common.util.FormatUtils.showToast(context, R.string.error_message_common);
                        }
                    }
                }
                return;
            }
            timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
            if (th instanceof ApiServiceException) {
                ApiErrorResponse apiErrorResponse2 = ((ApiServiceException) th).errorResponse;
                // Dice uses code 190001 and clears the dice state before switching dice off.
                if (apiErrorResponse2 != null && apiErrorResponse2.getCode() == 190001) {
                    LiveRoomFragment.getDiceState(((FeatureToggleClickListener) this.this$0).fragment).setDice(null);
                    ((FeatureToggleClickListener) this.this$0).fragment.getLiveControl().setDiceOn(false);
                    Context context2 = ((FeatureToggleClickListener) this.this$0).fragment.getContext();
                    if (context2 != null) {
                        shared.helper.android.data.format.common.util.FormatUtils.showToast(context2, R.string.error_message_common);
                    }
                }
            }
            return;
        }
        timber.log.Timber.Tree tree3 = timber.log.Timber.asTree();
        if (th instanceof ApiServiceException) {
            ApiErrorResponse apiErrorResponse3 = ((ApiServiceException) th).errorResponse;
            // Roulette uses code 180001. The roulette state is cleared through
            // updateRoulette(null), and roulette is switched off on the chat controller.
            if (apiErrorResponse3 != null && apiErrorResponse3.getCode() == 180001) {
                LiveRoomFragment.rouletteViewModelOf(((FeatureToggleClickListener) this.this$0).fragment).updateRoulette(null);
                ((FeatureToggleClickListener) this.this$0).fragment.getChatController().setRouletteOn(false);
                Context context3 = ((FeatureToggleClickListener) this.this$0).fragment.getContext();
                if (context3 != null) {
                    shared.helper.android.data.format.common.util.FormatUtils.showToast(context3, R.string.error_message_common);
                }
            }
        }
    }
}
