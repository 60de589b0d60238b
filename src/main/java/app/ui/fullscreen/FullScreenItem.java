/*
 * Swipe gesture listener that holds a full-screen image dialog fragment; it passes 0, 0 and 3 to
 * SwipeGestureListener and adds no behaviour.
 */
package app.ui.fullscreen;

import com.obbetra.bora.ui.common.FullScreenImageDialogFragment;

import app.data.SwipeGestureListener;

public final class FullScreenItem extends SwipeGestureListener {
    public final FullScreenImageDialogFragment fragment;

    public FullScreenItem(FullScreenImageDialogFragment fragment) {
        super(0.0F, 0.0F, 3);
        this.fragment = fragment;
    }
}
