/*
 * Forwards a failed Play services task to an RxJava SingleEmitter as the Single's error; it is the
 * failure half paired with SuccessObserver in DynamicLinkSource.
 */
package app.deeplink;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class FailureObserver implements OnFailureListener {
    public final SingleEmitter<String> emitter;

    public FailureObserver(SingleEmitter<String> emitter2) {
        this.emitter = emitter2;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (exc != null) {
            this.emitter.onError(exc);
        } else {
            Intrinsics.checkParameterIsNotNull(exc, "it");
        }
    }
}
