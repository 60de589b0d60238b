/*
 * Stand-in for Fresco's animated drawable (com.facebook.fresco:animated-drawable), which the Maven repository
 * used here does not serve. Nothing here decodes or plays frames (animated images need Fresco's native
 * decoders, which do not run on this machine); it only carries the members the app calls.
 */
package com.facebook.fresco.animation.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class AnimatedDrawable2 extends Drawable implements Animatable {
    private boolean running;
    private int frame;

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Shows the given frame and redraws. */
    public void jumpToFrame(int targetFrameNumber) {
        frame = targetFrameNumber;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
