/*
 * Function applied to a Boolean signal. For any non-null value, it starts a dice play for the
 * current room with the stored number and optional id, and returns it as a Maybe. The Boolean's
 * value is not examined; only whether it is present matters.
 */
package app.live.room;

import app.playcenter.dice.state.DiceViewModel;
import app.playcenter.dice.state.PlayDiceCallable;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class RoomIdSingleSupplier<T, R> implements io.reactivex.functions.Function {
    public final LiveRoomFragment fragment;
    public final int number;
    public final Long optionalId;

    @Override
    public Object apply(Object obj) {
        if (((Boolean) obj) != null) {
            DiceViewModel diceState = LiveRoomFragment.getDiceState(this.fragment);
            // The room id is read from the fragment's room state when apply runs, not when this
            // function is built.
            long roomId = this.fragment.getRoomState().roomInfo.getRoomId();
            int number = this.number;
            Long optionalId = this.optionalId;
            if (diceState != null) {
                // Single.defer waits until subscription to build the Single from PlayDiceCallable,
                // so each subscriber starts its own play.
                io.reactivex.Single single = io.reactivex.Single.defer(new PlayDiceCallable<>(diceState, roomId, number, optionalId));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.defer {\n         \u2026}\n            }\n        }");
                return single.toMaybe();
            }
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }

    public RoomIdSingleSupplier(LiveRoomFragment liveRoomFragment, int number, Long optionalId) {
        this.fragment = liveRoomFragment;
        this.number = number;
        this.optionalId = optionalId;
    }
}
