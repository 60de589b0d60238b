package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

/**
 * Maps any non-null Long to a source built from a new LiveRoomError; the value itself is ignored
 * and null throws.
 */
public final class EmptyFragmentMapper<T, R> implements q3.a.d0.j_2<Long, q3.a.p> {
    public static final EmptyFragmentMapper INSTANCE = new EmptyFragmentMapper<>();

    @Override
    public q3.a.p apply(Long l) {
        if (l != null) {
            return q3.a.p.B(new LiveRoomFragment.LiveRoomError());
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
