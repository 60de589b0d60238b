package app.live.room;

import app.playcenter.dice.state.DiceViewModel;
import app.playcenter.dice.state.PlayDiceCallable;
import com.obbetra.bora.ui.live.LiveRoomFragment;

/**
 * Plays the dice in the current room with the stored number and optionalId. The Boolean's value is
 * ignored, and only a null one is rejected.
 */
public final class RoomIdSingleSupplier<T, R> implements q3.a.d0.j_2 {
    public final LiveRoomFragment fragment;
    public final int number;
    public final Long optionalId;

    @Override
    public Object apply(Object obj) {
        if (((Boolean) obj) != null) {
            DiceViewModel diceState = LiveRoomFragment.getDiceState(this.fragment);
            long roomId = this.fragment.getLiveRoomViewModel().roomInfo.getRoomId();
            int number = this.number;
            Long optionalId = this.optionalId;
            // A fragment without dice state throws instead of playing.
            if (diceState != null) {
                q3.a.v single = q3.a.v.j(new PlayDiceCallable<>(diceState, roomId, number, optionalId));
                j2.y.d.i.b(single, "Single.defer {\n         \u2026}\n            }\n        }");
                return single.N();
            }
            throw null;
        }
        j2.y.d.i.j("it");
        throw null;
    }

    /**
     * optionalId may be null and is passed on as it is.
     */
    public RoomIdSingleSupplier(LiveRoomFragment liveRoomFragment, int number, Long optionalId) {
        this.fragment = liveRoomFragment;
        this.number = number;
        this.optionalId = optionalId;
    }
}
