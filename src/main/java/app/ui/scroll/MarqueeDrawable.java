/*
 * Scrolls its bitmap horizontally in a loop, wrapping the part that leaves the left edge back in
 * on the right. Each draw advances a fractional offset by elapsed time over periodMillis, draws
 * the bitmap in two slices split at that offset, and schedules an invalidate about 16 ms later, so
 * drawing keeps itself going.
 */
package app.ui.scroll;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class MarqueeDrawable  extends Drawable {
	public static WeakReference<Bitmap> cachedBitmap;

	public final Rect srcRect;
	public final Rect dstRect;
	public final Paint paint;
	public final Bitmap bitmap;
	public final int periodMillis;

	public long lastFrameTime;
	public float offset;

	public MarqueeDrawable(Bitmap bitmap, int periodMillis){
		this.bitmap = bitmap;
		this.periodMillis = periodMillis;
		srcRect = new Rect();
		dstRect = new Rect();
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	}

	@Override public void setAlpha(int i){}
	@Override public void setColorFilter(ColorFilter colorFilter){}
	@Override public int getIntrinsicWidth(){  return bitmap.getWidth();  }
	@Override public int getIntrinsicHeight() {  return bitmap.getHeight();  }
	@Override public int getOpacity() {  return PixelFormat.TRANSLUCENT;  }

	@Override public void draw(Canvas canvas){
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		long currentFrameTime = SystemClock.uptimeMillis();
		// Calculate the change in offset
		if (lastFrameTime == 0){
			// A lastFrameTime of 0 marks the first frame, which starts at offset 0 without
			// measuring elapsed time.
			lastFrameTime = currentFrameTime;
			offset = 0;
		} else {
			// With periodMillis 2000 and 500 ms elapsed, offset grows by 0.25, so one full pass
			// takes periodMillis.
			float offsetChange = (float) (currentFrameTime - lastFrameTime) / (float) periodMillis;
			offset += offsetChange;
			// Wrap the offset back into [0, 1)
			while (offset >= 1) {
				offset -= 1;
			}
			lastFrameTime = currentFrameTime;
		}

		// Calculate the rects to draw
		Rect dstRect = getBounds();
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// With width 200 and offset 0.25, splitX is 50: columns 50 to 200 are drawn first at the
		// left edge, and columns 0 to 50 follow after them.
		int splitX = (int) Math.round((bitmapWidth * offset));
		srcRect.set(splitX, 0, bitmapWidth, bitmapHeight);

		// Here dstRect is the local bounds copy, while this.dstRect is the reused target sized to
		// the first slice's width.
		this.dstRect.set(dstRect.left, dstRect.top, dstRect.left + this.srcRect.width(), dstRect.top + this.srcRect.height());
		canvas.drawBitmap(bitmap, srcRect, this.dstRect, paint);

		if (offset != 0){
			srcRect.set(0, 0, splitX, bitmapHeight);
			// The second slice starts where the first one ended and stretches to the right bound.
			this.dstRect.set(dstRect.left + this.dstRect.width(), dstRect.top, dstRect.right, dstRect.top + this.srcRect.height());
			canvas.drawBitmap(bitmap, srcRect, this.dstRect, paint);
		}

		// Schedule the next frame
		scheduleSelf(() -> invalidateSelf(), currentFrameTime + 16);
	}
}
