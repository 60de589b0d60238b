/*
 * Animator listener for a GiftContainerView. After the base end handling, it starts the fade of
 * the GiftView that the finished ObjectAnimator was animating. A null animation throws, and a
 * target that is not a GiftView is ignored.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.obbetra.bora.base.widget.GiftContainerView;

public final class GiftAnimationListener2 extends GiftContainerView.GiftAnimationListener {

    public final GiftContainerView container;

    public GiftAnimationListener2(GiftContainerView view) {
        super();
        container = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "animation");
            throw null;
        }
        super.onAnimationEnd(animation);
        // Requires an ObjectAnimator; any other Animator subclass throws ClassCastException here.
        Object target = ((ObjectAnimator) animation).getTarget();
        GiftView giftView = target instanceof GiftView ? (GiftView) target : null;
        if (giftView != null) {
            giftView.startFadeAnimation();
        }
    }
}
