package com.obbetra.bora.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView that tells a listener once the final image of its current controller is
 * set. A listener set after that moment is told at once.
 */
public class BaseDraweeView extends SimpleDraweeView {
    public FinalImageSetListener finalImageListener;
    private boolean finalImageSet;
    // Made on first use: SimpleDraweeView's constructor may already set a controller (an image
    // given in XML), before field initializers would run.
    private app.animation2.FinalImageSetListener controllerListener;

    public BaseDraweeView(Context context) {
        super(context);
    }

    public BaseDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isFinalImageSet() {
        return this.finalImageSet;
    }

    public void setFinalImageSet(boolean finalImageSet) {
        this.finalImageSet = finalImageSet;
    }

    public void setOnFinalImageSetListener(FinalImageSetListener listener) {
        this.finalImageListener = listener;
        if (listener != null && this.finalImageSet) {
            listener.onFinalImageSet();
        }
    }

    @Override
    public void setController(DraweeController draweeController) {
        // A new image starts unset. The listener is added again each time, since a reused
        // controller drops its listeners when it is initialized again.
        this.finalImageSet = false;
        if (draweeController instanceof AbstractDraweeController) {
            if (this.controllerListener == null) {
                this.controllerListener = new app.animation2.FinalImageSetListener(this);
            }
            AbstractDraweeController controller = (AbstractDraweeController) draweeController;
            controller.removeControllerListener(this.controllerListener);
            controller.addControllerListener(this.controllerListener);
        }
        super.setController(draweeController);
    }

    public interface FinalImageSetListener {
        void onFinalImageSet();
    }
}
