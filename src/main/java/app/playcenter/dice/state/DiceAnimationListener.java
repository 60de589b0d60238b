package app.playcenter.dice.state;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

import com.obbetra.bora.ui.playcenter.dice.DiceView;

/**
 * Keeps repeated dice animations in step: the first loaded image records a start time, and each
 * later one is moved to the time elapsed since then.
 */
public final class DiceAnimationListener extends j.g.m0.d.e {

    @Override
    public void b(String str, Object obj, Animatable animatable) {
        j.g.p0.k.h imageInfo = (j.g.p0.k.h) obj;
        w3.a.a.a_2 logger = w3.a.a.c;
        Thread.currentThread();
        // Images that are not j.g.n0.a.c.a instances are ignored and leave the timestamp
        // unchanged.
        j.g.n0.a.c.a animatedDrawable = (j.g.n0.a.c.a) (!(animatable instanceof j.g.n0.a.c.a) ? null : animatable);
        if (animatedDrawable != null) {
            // uptimeMillis is monotonic, so wall clock changes cannot skew the elapsed time, e.g.
            // a start at 10000 and a load at 10500 gives 500.
            long uptimeMillis = SystemClock.uptimeMillis();
            // The first image marks the start; later ones continue from the time elapsed since then.
            if (this.view.timestamp == 0L) {
                // A zero timestamp means no start has been recorded; DiceResetConsumer and
                // DiceStopAction both set it back to zero.
                this.view.timestamp = uptimeMillis;
                return;
            }
            w3.a.a.a_2 logger2 = w3.a.a.c;
            animatedDrawable.q = j2.a0.k.b(uptimeMillis - this.view.timestamp, animatedDrawable.b());
        }
    }

    public final DiceView view;

    public DiceAnimationListener(DiceView diceView) {
        super();
        this.view = diceView;
    }
}
