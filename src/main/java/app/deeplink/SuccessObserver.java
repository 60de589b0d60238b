/*
 * Completes an RxJava Single with the short link of a finished ShortDynamicLink task, as the
 * success half used by DynamicLinkSource.
 */
package app.deeplink;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessObserver<TResult> implements OnSuccessListener {
    public final SingleEmitter<String> emitter;

    public SuccessObserver(SingleEmitter<String> emitter2) {
        this.emitter = emitter2;
    }

    @Override
    public void onSuccess(Object obj) {
        ShortDynamicLink shortLink = (ShortDynamicLink) obj;
        SingleEmitter<String> target = this.emitter;
        Intrinsics.checkExpressionValueIsNotNull(shortLink, "it");
        // String.valueOf turns a null short link into the text "null" instead of failing.
        target.onSuccess(String.valueOf(shortLink.getShortLink()));
    }
}
