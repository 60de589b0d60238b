package app.referral;

import j2.r;
import j2.y.d.i;

public final class ReferralEventBus {
    /**
     * Always null; it holds no instance.
     */
    public static final ReferralEventBus NULL_HOLDER = null;
    public static final q3.a.l0.c<r> subject;

    static {
        // Created once at class load, so every user posts to and listens on this same object.
        q3.a.l0.c<r> created = new q3.a.l0.c<>();
        i.b(created, "PublishSubject.create()");
        subject = created;
    }
}
