package app.live.room;

import q3.a.d0.f;

/**
 * Discards its argument; accept only reads a static field.
 */
public final class SilentErrorConsumerThree<T> implements f {
    public static final SilentErrorConsumerThree INSTANCE = new SilentErrorConsumerThree<>();

    @Override // q3.a.d0.f
    public final void accept(Object it) {
        w3.a.a.a_2 forest = w3.a.a.c;
    }
}
