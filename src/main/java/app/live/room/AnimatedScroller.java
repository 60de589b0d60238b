/*
 * A Scroller with a linear interpolator that installs itself as the given TextView's scroller when
 * constructed, and holds a delay and a duration for later scroll runs.
 */
package app.live.room;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

public final class AnimatedScroller extends Scroller {
    public final long delay;
    public final long duration;
    public final TextView view;

    public AnimatedScroller(TextView view, long delay, long duration) {
        super(view.getContext(), new LinearInterpolator());
        this.view = view;
        this.delay = delay;
        this.duration = duration;
        this.view.setScroller(this);
    }
}
