/*
 * Kotlin function object that stores the captured PendingIntent in the given Intent under the
 * "liveIntent" extra and returns Unit. It changes the passed Intent in place.
 */
package app.fcm;

import android.app.PendingIntent;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveIntentSetter extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final PendingIntent pendingIntent;

    @Override
    public Unit invoke(Intent intent) {
        intent.putExtra("liveIntent", pendingIntent);
        return Unit.INSTANCE;
    }

    public LiveIntentSetter(PendingIntent pendingIntent) {
        // Arity 1 for the Lambda base, matching the single Intent parameter.
        super(1);
        this.pendingIntent = pendingIntent;
    }
}
