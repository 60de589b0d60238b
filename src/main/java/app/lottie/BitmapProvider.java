/*
 * Single-method callback that supplies a Bitmap for a given Lottie image asset.
 */
package app.lottie;

import android.graphics.Bitmap;

public interface BitmapProvider {
  Bitmap fetchBitmap(com.airbnb.lottie.LottieImageAsset bitmap);
}
