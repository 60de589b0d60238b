/*
 * For any non-null pair, whose contents are not read, builds one Single that reloads the current
 * room's state. It fetches fresh room info mapped through LiveRoomExtractor, or uses
 * ErrorFallbackMapper with the cached info on error. Alongside that it refreshes roulette, dice
 * and poll through the fragment's controllers. Single.zipArray waits for all four, and
 * FirstOfFourCombiner builds the result once each has emitted.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoomStatusCombiner<T, R> implements io.reactivex.functions.Function {
    public final LiveRoomFragment fragment;

    public RoomStatusCombiner(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) {
        if ((kotlin.Pair) o != null) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            // The cached room info supplies the room id for all four requests, and the fallback
            // value on error.
            LiveRoomInfo roomInfo = this.fragment.getRoomState().roomInfo;
            io.reactivex.Single roomInfoSingle = this.fragment.getLiveRoomApi().liveRoomApi.getLiveRoomInfo(roomInfo.getRoomId()).map(LiveRoomExtractor.INSTANCE).onErrorResumeNext(new ErrorFallbackMapper<>(roomInfo));
            Intrinsics.checkNotNullExpressionValue(roomInfoSingle, "liveViewModel.liveRoomAp…                        }");
            // The roulette, dice and poll results are each replaced by Unit, so only the room
            // info carries data into the combiner.
            io.reactivex.Single rouletteSingle = this.fragment.getChatController().loadRoulette(roomInfo.getRoomId(), true).onErrorComplete().toSingleDefault(kotlin.Unit.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(rouletteSingle, "rouletteViewModel.observ…   .toSingleDefault(Unit)");
            // onErrorComplete turns a failed refresh into completion, and toSingleDefault then
            // emits Unit, so a failing roulette, dice or poll call never fails the zip.
            io.reactivex.Single diceSingle = this.fragment.getLiveControl().getDice(roomInfo.getRoomId(), true).onErrorComplete().toSingleDefault(kotlin.Unit.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(diceSingle, "diceViewModel.observeEns…   .toSingleDefault(Unit)");
            io.reactivex.Single pollSingle = this.fragment.getCameraController().participatePoll(roomInfo.getRoomId(), true).onErrorComplete().toSingleDefault(kotlin.Unit.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(pollSingle, "pollViewModel.observeEns…   .toSingleDefault(Unit)");
            FirstOfFourCombiner combiner = new FirstOfFourCombiner<>();
            // These checks make a null source fail here, with a NullPointerException that names
            // that source.
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(roomInfoSingle, "source1 is null");
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(rouletteSingle, "source2 is null");
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(diceSingle, "source3 is null");
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(pollSingle, "source4 is null");
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(combiner, "f is null");
            io.reactivex.Single zipped = io.reactivex.Single.zipArray(io.reactivex.internal.functions.Functions.toFunction(combiner), roomInfoSingle, rouletteSingle, diceSingle, pollSingle);
            Intrinsics.checkNotNullExpressionValue(zipped, "Single.zip(s1, s2, s3, s…invoke(t1, t2, t3, t4) })");
            return zipped;
        }
        // A null input is rejected by the Kotlin null check, which throws.
        Intrinsics.checkNotNullParameter(o, "it");
        throw null;
    }
}
