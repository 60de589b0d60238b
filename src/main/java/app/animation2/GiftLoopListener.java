package app.animation2;

import android.os.SystemClock;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;

import app.live.event.message.GiftPlayInfo;

/**
 * Set on a large gift whose voice outlasts its animation: an animation that stops before the
 * voice has ended starts again, so the gift stays on screen while the voice plays.
 */
public final class GiftLoopListener extends BaseAnimationListener {
    public final GiftAnimationListener listener;

    public GiftLoopListener(GiftAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {
        GiftView view = listener.view;
        GiftPlayInfo playInfo = view.getGiftPlayInfo();
        Long voiceDuration = playInfo != null ? playInfo.voiceDurationInMillis : null;
        if (voiceDuration != null && SystemClock.uptimeMillis() - view.startTime < voiceDuration) {
            drawable.start();
        }
    }
}
