/*
 * Base gesture listener that measures the distance between the start and end of a fling, and
 * dismisses the fragment of a FullScreenItem on a long enough downward swipe. It casts itself to
 * FullScreenItem, so only that subclass can handle such a swipe.
 */
package app.data;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui.fullscreen.FullScreenItem;

public abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final float swipeThresholdX;
    public final float swipeThresholdY;

    public SwipeGestureListener(float swipeThresholdX, float swipeThresholdY, int defaultsMask) {
        // Set bits in the mask select the default threshold of 100 for that axis
        float thresholdX = (defaultsMask & 1) != 0 ? 100.0f : swipeThresholdX;
        // For example, a mask of 2 keeps the given X threshold and uses 100 for Y.
        float thresholdY = (defaultsMask & 2) != 0 ? 100.0f : swipeThresholdY;
        this.swipeThresholdX = thresholdX;
        this.swipeThresholdY = thresholdY;
    }

    @Override
    public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {
        // If either event is null, no distance is measured and the event goes straight to the
        // superclass.
        if (firstEvent != null) {
            if (secondEvent != null) {
                // Differences are start minus end, and screen y grows downward, so a downward
                // swipe gives a negative yDifference.
                float xDifference = firstEvent.getX() - secondEvent.getX();
                float yDifference = firstEvent.getY() - secondEvent.getY();
                if (Math.abs(xDifference) > swipeThresholdX) {
                    float zero = 0;
                    int direction = xDifference > zero ? 1 : xDifference == zero ? 0 : -1;
                }
                // Start y 300 and end y 500 give -200; its magnitude exceeds a threshold of 100
                // and it is not positive, so the fragment is dismissed.
                if (Math.abs(yDifference) > swipeThresholdY && !(yDifference > 0)) {
                    ((FullScreenItem) this).fragment.dismiss();
                }
                // The superclass result, which is false for SimpleOnGestureListener, is returned
                // whether or not anything was dismissed.
                return super.onFling(firstEvent, secondEvent, velocityX, velocityY);
            }
        }
        return super.onFling(firstEvent, secondEvent, velocityX, velocityY);
    }
}
