package app.animation2;

import android.graphics.drawable.Animatable;
import android.os.SystemClock;

public final class AnimationTimingListener extends j.g.m0.d.e {
    public long startTime;

    @Override
    public void b(String id, Object imageInfo, Animatable animatable) {

        Animatable candidate;
        // Other animatables are ignored and do not set startTime.
        if (!(animatable instanceof j.g.n0.a.c.a)) {
            candidate = null;
        } else {
            candidate = animatable;
        }
        j.g.n0.a.c.a drawable = (j.g.n0.a.c.a) candidate;
        if (drawable != null) {
            // The first call only records the start. Later calls write into q a value derived from
            // the elapsed time and b().
            if (startTime > 0L) {
                drawable.q = j2.a0.k.b(SystemClock.uptimeMillis() - startTime, drawable.b());
            } else {
                startTime = SystemClock.uptimeMillis();
            }
        }

    }
}
