package app.ui.fullscreen;

import android.view.View;

import com.obbetra.bora.ui.common.FullScreenImageDialogFragment;

/**
 * Click listener that dismisses the held fragment for every click. The clicked view is not
 * used.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final FullScreenImageDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }

    public CloseClickListener(FullScreenImageDialogFragment fullScreenImageDialogFragment) {
        this.fragment = fullScreenImageDialogFragment;
    }
}
