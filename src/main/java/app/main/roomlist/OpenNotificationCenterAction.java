/*
 * One-argument Kotlin function object that opens NotificationCenterActivity from the given
 * Activity with a plain explicit Intent and returns Unit. It holds no state, so one INSTANCE is
 * shared.
 */
package app.main.roomlist;

import android.app.Activity;
import android.content.Intent;

import com.obbetra.bora.ui.notification.NotificationCenterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenNotificationCenterAction extends Lambda<Unit> implements Function1<Activity, Unit> {
    public static final OpenNotificationCenterAction INSTANCE = new OpenNotificationCenterAction();

    public OpenNotificationCenterAction() {
        // Arity 1 given to Lambda matches the single Activity parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(Activity activity) {
        if (activity != null) {
            // A null companion throws before any Intent is built.
            if (NotificationCenterActivity.Companion == null) {
                throw null;
            }
            activity.startActivity(new Intent(activity, NotificationCenterActivity.class));
            return Unit.INSTANCE;
        } else {
            // A null Activity throws.
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        }
    }
}
