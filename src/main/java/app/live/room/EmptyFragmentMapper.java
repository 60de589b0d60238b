/*
 * Maps any non-null Long tick to an Observable that fails at once with a
 * LiveRoomFragment.LiveRoomError. The tick's value is ignored, and a null tick throws instead.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class EmptyFragmentMapper<T, R> implements io.reactivex.functions.Function<Long, io.reactivex.Observable> {
    public static final EmptyFragmentMapper INSTANCE = new EmptyFragmentMapper<>();

    @Override
    public io.reactivex.Observable apply(Long l) {
        if (l != null) {
            return io.reactivex.Observable.error(new LiveRoomFragment.LiveRoomError());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(l, "it");
        throw null;
    }
}
