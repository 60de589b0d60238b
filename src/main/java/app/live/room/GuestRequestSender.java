package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import j2.y.d.i;

/**
 * Any non-null Boolean starts a RoulettePlayCall for the current room id. The boxed guestId is
 * passed as is, including null.
 */
public final class GuestRequestSender<T, R> implements q3.a.d0.j_2 {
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
            long roomId = this.fragment.getRoomState().roomInfo.getRoomId();
            Long guestId = this.guestId;
            q3.a.v single = q3.a.v.j(new RoulettePlayCall<>(roulette, roomId, guestId));
            i.b(single, "Single\n                .…      }\n                }");
            return single.N();
        }
        i.j("it");
        throw null;
    }
}
