/*
 * Touch listener that stops the parent from intercepting touches on the view, so the view itself
 * receives the gesture.
 */
package app.team.rx;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class NestedScrollTouchListener implements View.OnTouchListener {
    public static final NestedScrollTouchListener INSTANCE = new NestedScrollTouchListener();

    public NestedScrollTouchListener() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "v");
        ViewParent parent = view.getParent();
        // Set on every event before the action check; only the scroll action below releases it and
        // reports the event consumed.
        parent.requestDisallowInterceptTouchEvent(true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        // 8: MotionEvent.ACTION_SCROLL
        if (motionEvent.getActionMasked() != 8) {
            // Returning false lets the view's own touch handling still run.
            return false;
        }
        view.getParent().requestDisallowInterceptTouchEvent(false);
        return true;
    }
}
