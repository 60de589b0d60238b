/*
 * Applies a user live-boost info result to the live room view model, reached through the owning
 * retry function's parent chain, so the boost state shown follows the latest result.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.UserLiveBoostInfo;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;
import app.live.event.message.LiveRoomViewModel;

import io.reactivex.functions.Consumer;

public final class LiveBoostInfoConsumer<T> implements Consumer<UserLiveBoostInfo> {
    public final BoostRetryFunction $owner;

    public LiveBoostInfoConsumer(BoostRetryFunction boostRetryFunction) {
        this.$owner = boostRetryFunction;
    }

    @Override
    public final void accept(UserLiveBoostInfo userLiveBoostInfo) {
        UserLiveBoostInfo userLiveBoostInfo2 = userLiveBoostInfo;
        LiveRoomViewModel viewModelOf = this.$owner.parent.parent.getViewModel();
        // A null result fails here with a named check before it reaches the view model.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userLiveBoostInfo2, "it");
        viewModelOf.updateFromUserLiveBoostInfo(userLiveBoostInfo2);
    }
}
