// Stand-in for the Android Image Cropper widget (com.edmodo:android-image-cropper, served only by JCenter): an
// ImageView that holds the bitmap, turns it by rotateImage, and hands the whole (turned) bitmap back as the crop; it
// draws no crop window.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
  private Bitmap bitmap;

  public CropImageView(Context context) {
    super(context);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    bitmap = bm;
    super.setImageBitmap(bm);
  }

  /** Turns the image by the given degrees (90, -90, ...). */
  public void rotateImage(int degrees) {
    if (bitmap == null) {
      return;
    }
    Matrix matrix = new Matrix();
    matrix.postRotate(degrees);
    setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
  }

  /** The image inside the crop window: here the whole image. */
  public Bitmap getCroppedImage() {
    return bitmap;
  }
}
