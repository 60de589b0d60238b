/*
 * Reports a failed Play services task by invoking the held callback with null, so the caller
 * learns only that no result exists, not why.
 */
package app.deeplink;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinkFailureListener implements OnFailureListener {
    public final Function1 callback;

    public DynamicLinkFailureListener(Function1 callback2) {
        this.callback = callback2;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (exc != null) {
            this.callback.invoke(null);
            return;
        }
        Intrinsics.checkParameterIsNotNull(exc, "it");
    }
}
