/*
 * Starts a horizontal scroll from startX by distance times MarqueeText's scrollable width, lasting
 * the scroller's duration, then invalidates the view so drawing picks it up. For example, distance
 * 1 on a 300-pixel width moves 300 pixels.
 */
package app.live.room;

import android.widget.TextView;

public final class ScrollRunnable implements Runnable {
    public final int distance;
    public final AnimatedScroller scroller;
    public final int startX;
    public final TextView view;

    public ScrollRunnable(TextView view, int startX, int distance, AnimatedScroller animatedScroller) {
        this.view = view;
        this.startX = startX;
        this.distance = distance;
        this.scroller = animatedScroller;
    }

    @Override
    public final void run() {
        this.scroller.startScroll(this.startX, 0, this.distance * MarqueeText.scrollableWidth(this.view), 0, (int) this.scroller.duration);
        this.view.invalidate();
    }
}
