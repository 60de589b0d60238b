package app.animation2;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import com.facebook.drawee.view.SimpleDraweeView;

import app.live.event.message.GiftPlayInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftAnimationListener extends j.g.m0.d.e {
    public final GiftView view;

    public GiftAnimationListener(GiftView view) {
        this.view = view;
    }

    @Override
    public void b(String id, Object imageInfo, Animatable an) {
        w3.a.a.a_2 tree = w3.a.a.c;
        SimpleDraweeView animationView = this.view.animationView;
        Long voiceDuration = null;

        j.g.m0.i.a controller = animationView.getController();
        Animatable current;
        if (controller != null) {
            current = controller.d();
        } else {
            current = null;
        }

        j.g.n0.a.c.a gifAnimatable;
        if (current instanceof j.g.n0.a.c.a) {
            gifAnimatable = (j.g.n0.a.c.a) current;
        } else {
            gifAnimatable = null;
        }

        // A positive startTime means playback already began, so the listener resumes from the
        // elapsed time instead of starting over.
        if (this.view.startTime > 0L) {
            long currentLoop = SystemClock.uptimeMillis() - this.view.startTime;
            // Elapsed times of b() or more are not written. Example: b() of 1800 with 2500 ms
            // elapsed leaves q unchanged.
            if (gifAnimatable != null && currentLoop < gifAnimatable.b()) {
                gifAnimatable.q = currentLoop;
            }

            if (gifAnimatable != null) {
                gifAnimatable.start();
            }
        } else {
            // Example: b() of 1800 gives 2000 ms; with no animatable, 3000 ms is used.
            long displayDuration = gifAnimatable != null ? gifAnimatable.b() + 200L : 3000L;
            GiftPlayInfo playInfo = this.view.getGiftPlayInfo();
            if (playInfo != null) {
                voiceDuration = playInfo.voiceDurationInMillis;
            }
            // Without a voice duration, the display duration is used unchanged.
            long duration = voiceDuration != null ? j2.a0.k.a(voiceDuration.longValue(), displayDuration) : displayDuration;
            GiftPlayInfo currentPlayInfo = this.view.getGiftPlayInfo();
            // Only for large gifts whose voice outlasts the display, e.g. 5000 ms of voice against
            // 2000 ms of display.
            if (currentPlayInfo != null && currentPlayInfo.largePlaying && voiceDuration != null && voiceDuration.longValue() > displayDuration && gifAnimatable != null) {
                gifAnimatable.s = new GiftLoopListener(this);
            }

            // Stored before notifying, so a listener set later through
            // setOnDisplayDurationListener gets the same value.
            this.view.displayDuration = duration;
            Function1<? super Long, Unit> listener = this.view.onDisplayDurationListener;
            if (listener != null) {
                listener.invoke(duration);
            }

            w3.a.a.a_2 finishTree = w3.a.a.c;
            this.view.startFadeAnimation();
        }

    }
}
