/*
 * For any non-null Boolean, builds a Maybe that runs RoulettePlayCall with the fragment's roulette
 * view model, the room id and the stored guest id. Only the presence of the Boolean matters, not
 * its value. Single.fromCallable defers the call until the Maybe is subscribed.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GuestRequestSender<T, R> implements io.reactivex.functions.Function {
    public final LiveRoomFragment fragment;
    public final Long guestId;

    public GuestRequestSender(LiveRoomFragment fragment, Long l) {
        this.fragment = fragment;
        this.guestId = l;
    }

    @Override
    public Object apply(Object o) {
        if ((Boolean) o != null) {
            RouletteViewModel roulette = LiveRoomFragment.rouletteViewModelOf(this.fragment);
            // The room id is read when apply runs, not when the Maybe is later subscribed.
            long roomId = this.fragment.getRoomState().roomInfo.getRoomId();
            Long guestId = this.guestId;
            io.reactivex.Single single = io.reactivex.Single.fromCallable(new RoulettePlayCall<>(roulette, roomId, guestId));
            Intrinsics.checkNotNullExpressionValue(single, "Single\n                .…      }\n                }");
            return single.toMaybe();
        }
        Intrinsics.checkNotNullParameter(o, "it");
        throw null;
    }
}
