package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import j2.y.d.i;

/**
 * For each non-null input, reloads the room info and waits for the roulette, dice and poll
 * observations for the same room id.
 */
public final class RoomStatusCombiner<T, R> implements q3.a.d0.j_2 {
    public final LiveRoomFragment fragment;

    public RoomStatusCombiner(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) {
        if ((j2.j_2) o != null) {
            w3.a.a.a_2 tree = w3.a.a.c;
            LiveRoomInfo roomInfo = this.fragment.getRoomState().roomInfo;
            q3.a.v roomInfoSingle = this.fragment.getLiveRoomApi().api.getLiveRoomInfo(roomInfo.getRoomId()).y(LiveRoomExtractor.INSTANCE).A(new RoomInfoCombiner<>(roomInfo));
            i.b(roomInfoSingle, "liveViewModel.liveRoomAp…                        }");
            // The roulette, dice and poll results are each replaced by j2.r.a, so only the room
            // info carries data into the combiner.
            q3.a.v rouletteSingle = this.fragment.getChatController().observeRoulette(roomInfo.getRoomId(), true).A().M(j2.r.a);
            i.b(rouletteSingle, "rouletteViewModel.observ…   .toSingleDefault(Unit)");
            q3.a.v diceSingle = this.fragment.getLiveControl().observeDice(roomInfo.getRoomId(), true).A().M(j2.r.a);
            i.b(diceSingle, "diceViewModel.observeEns…   .toSingleDefault(Unit)");
            q3.a.v pollSingle = this.fragment.getCameraController().observePoll(roomInfo.getRoomId(), true).A().M(j2.r.a);
            i.b(pollSingle, "pollViewModel.observeEns…   .toSingleDefault(Unit)");
            FirstOfFourCombiner combiner = new FirstOfFourCombiner<>();
            // The null checks follow the source1 to source4 order in which FirstOfFourCombiner
            // receives its arguments.
            q3.a.e0.b.b.b(roomInfoSingle, "source1 is null");
            q3.a.e0.b.b.b(rouletteSingle, "source2 is null");
            q3.a.e0.b.b.b(diceSingle, "source3 is null");
            q3.a.e0.b.b.b(pollSingle, "source4 is null");
            q3.a.e0.b.b.b(combiner, "f is null");
            q3.a.v zipped = q3.a.v.R(new q3.a.e0.b.a.c<>(combiner), roomInfoSingle, rouletteSingle, diceSingle, pollSingle);
            i.b(zipped, "Single.zip(s1, s2, s3, s…invoke(t1, t2, t3, t4) })");
            return zipped;
        }
        i.j("it");
        throw null;
    }
}
