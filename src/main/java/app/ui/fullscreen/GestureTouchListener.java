package app.ui.fullscreen;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final androidx.core.view.GestureDetectorCompat detector;

    public GestureTouchListener(androidx.core.view.GestureDetectorCompat detector) {
        this.detector = detector;
    }

    /**
     * Hands every event to the detector and always returns true, so this view consumes all touches.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        detector.onTouchEvent(motionEvent);
        return true;
    }
}
