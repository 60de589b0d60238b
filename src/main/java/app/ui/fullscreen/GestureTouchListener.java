package app.ui.fullscreen;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final l3.j.r.d detector;

    public GestureTouchListener(l3.j.r.d detector) {
        this.detector = detector;
    }

    /**
     * Hands every event to detector.a and always returns true, so this view consumes all touches.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        detector.a.a(motionEvent);
        return true;
    }
}
