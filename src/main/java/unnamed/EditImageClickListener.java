/*
 * Handles clicks in the image-editing screen, with mode choosing the action and the type target
 * must have. Mode 0 loads an image through EditImageActivity. Modes 1 and 2 rotate the crop view
 * of an ImageCropBinding.
 */
package unnamed;

import android.view.View;

import app.ui.binding.ImageCropBinding;
import com.obbetra.bora.ui.login.EditImageActivity;

public final class EditImageClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public EditImageClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ImageCropBinding imageCropBinding;
        int i = this.mode;
        if (i == 0) {
            // In mode 0, target must be an EditImageActivity; any other type fails the cast with
            // ClassCastException.
            EditImageActivity.loadImage((EditImageActivity) this.target);
            return;
        }
        if (i != 1 && i != 2) {
            // Any mode other than 0, 1 or 2 ends in NullPointerException from throw null.
            throw null;
        }
        // Failed rotations are ignored.
        try {
            // This cast is inside the try, but ClassCastException is not caught, so a wrong target
            // type still propagates.
            imageCropBinding = (ImageCropBinding) this.target;
            if (i == 1) {
                // Mode 1 rotates by -90 degrees and mode 2 by +90.
                imageCropBinding.cropImageView.rotateImage(-90);
            } else {
                imageCropBinding.cropImageView.rotateImage(90);
            }
        } catch (OutOfMemoryError unused) {
        } catch (NullPointerException e) {
            String.valueOf(e);
        }
    }
}
