/*
 * Runs when a gift effect finishes loading into a GiftView, and reads the animatable from that
 * view's current controller rather than the one passed in. On the first load, while view.startTime
 * is still 0, it works out how long the gift stays on screen. It stores that in
 * view.displayDuration, hands it to onDisplayDurationListener and calls startFadeAnimation, which
 * starts playback and sets startTime. On a later load it resumes the animation at the time elapsed
 * since startTime.
 */
package app.animation2;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import com.facebook.drawee.view.SimpleDraweeView;

import app.live.event.message.GiftPlayInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftAnimationListener extends com.facebook.drawee.controller.BaseControllerListener {
    public final GiftView view;

    public GiftAnimationListener(GiftView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable an) {
        SimpleDraweeView animationView = this.view.animationView;
        Long voiceDuration = null;

        com.facebook.drawee.interfaces.DraweeController controller = animationView.getController();
        Animatable current;
        if (controller != null) {
            current = controller.getAnimatable();
        } else {
            current = null;
        }

        com.facebook.fresco.animation.drawable.AnimatedDrawable2 gifAnimatable;
        if (current instanceof com.facebook.fresco.animation.drawable.AnimatedDrawable2) {
            gifAnimatable = (com.facebook.fresco.animation.drawable.AnimatedDrawable2) current;
        } else {
            gifAnimatable = null;
        }

        if (this.view.startTime > 0L) {
            long currentLoop = SystemClock.uptimeMillis() - this.view.startTime;
            // An offset is applied only while less than one full loop has elapsed; after that the
            // drawable is started with no offset set here.
            if (gifAnimatable != null && currentLoop < gifAnimatable.getLoopDurationMs()) {
                gifAnimatable.setFrameSchedulingOffsetMs(currentLoop);
            }

            if (gifAnimatable != null) {
                gifAnimatable.start();
            }
        } else {
            long displayDuration = gifAnimatable != null ? gifAnimatable.getLoopDurationMs() + 200L : 3000L;
            GiftPlayInfo playInfo = this.view.getGiftPlayInfo();
            if (playInfo != null) {
                voiceDuration = playInfo.voiceDurationInMillis;
            }
            // Example: a 1500 ms loop gives displayDuration 1700. A 4000 ms voice raises the
            // result to 4000, while a 1000 ms voice or no voice length keeps 1700. A non-animated
            // image uses 3000.
            long duration = voiceDuration != null ? kotlin.ranges.RangesKt.coerceAtLeast(voiceDuration.longValue(), displayDuration) : displayDuration;
            GiftPlayInfo currentPlayInfo = this.view.getGiftPlayInfo();
            // Only a large gift whose voice outlasts the display time of an animated loop gets a
            // GiftLoopListener.
            if (currentPlayInfo != null && currentPlayInfo.largePlaying && voiceDuration != null && voiceDuration.longValue() > displayDuration && gifAnimatable != null) {
                gifAnimatable.setAnimationListener(new GiftLoopListener(this));
            }

            this.view.displayDuration = duration;
            Function1<? super Long, Unit> listener = this.view.onDisplayDurationListener;
            if (listener != null) {
                listener.invoke(duration);
            }

            this.view.startFadeAnimation();
        }

    }
}
