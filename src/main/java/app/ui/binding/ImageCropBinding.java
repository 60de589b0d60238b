/*
 * Abstract holder for a crop screen's views: the crop image view and its cancel, confirm and
 * rotate buttons, passed in by a subclass. The constructor also receives the root ConstraintLayout
 * and a Space but stores neither, so they can't be reached through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edmodo.cropper.CropImageView;

public abstract class ImageCropBinding extends ViewDataBinding {
  public final ImageButton cancelButton;

  public final Button confirmButton;

  public final CropImageView cropImageView;

  public final ImageButton rotateButton;

  public ImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, CropImageView cropImageView, Space guide,
      ImageButton cancelButton, Button confirmButton, ImageButton rotateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.rotateButton = rotateButton;
  }
}
