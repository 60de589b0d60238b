package app.live.room;

import q3.a.d0.f;

public final class SilentErrorConsumerTwo<T> implements f {
    /**
     * Accepts any value and discards it; accept has an empty body.
     */
    public static final SilentErrorConsumerTwo INSTANCE = new SilentErrorConsumerTwo<>();

    @Override // q3.a.d0.f
    public final void accept(Object it) {
    }
}
