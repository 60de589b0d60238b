/*
 * Holds one process-wide PublishSubject of Unit, created once when the class is initialized.
 * Subscribers see only the events pushed after they subscribe, and no code in this class pushes
 * any.
 */
package app.referral;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralEventBus {
    public static final ReferralEventBus NULL_HOLDER = null;
    public static final io.reactivex.subjects.PublishSubject<Unit> subject;

    static {
        io.reactivex.subjects.PublishSubject<Unit> created = io.reactivex.subjects.PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(created, "PublishSubject.create()");
        subject = created;
    }
}
