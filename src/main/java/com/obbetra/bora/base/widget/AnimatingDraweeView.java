package com.obbetra.bora.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A drawee view for animated images (gifts, entrance effects, avatars); its animation is started
 * and stopped by the code and binding adapters that hold it.
 */
public class AnimatingDraweeView extends BaseDraweeView {

    public AnimatingDraweeView(Context context) {
        super(context);
    }

    public AnimatingDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatingDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the listener on the shown image's animation (an AnimatedDrawable2); does nothing while
     * the image has no controller or is not animated.
     */
    public void setAnimationListener(com.facebook.fresco.animation.drawable.AnimationListener listener) {
        com.facebook.drawee.interfaces.DraweeController controller = getController();
        android.graphics.drawable.Animatable animatable = controller != null ? controller.getAnimatable() : null;
        if (animatable instanceof com.facebook.fresco.animation.drawable.AnimatedDrawable2) {
            ((com.facebook.fresco.animation.drawable.AnimatedDrawable2) animatable).setAnimationListener(listener);
        }
    }
}
