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
}
