package app.ui.fullscreen;

import android.view.View;

import com.obbetra.bora.ui.common.FullScreenImageDialogFragment;

/**
 * Click listener that calls v() on the held fragment for every click. The clicked view is not
 * used.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final FullScreenImageDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.v();
    }

    public CloseClickListener(FullScreenImageDialogFragment fullScreenImageDialogFragment) {
        this.fragment = fullScreenImageDialogFragment;
    }
}
