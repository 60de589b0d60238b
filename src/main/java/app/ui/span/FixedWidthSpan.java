/*
 * Replacement span that turns a range of text into blank space of a fixed width.
 */
package app.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class FixedWidthSpan extends ReplacementSpan {

  public final int width;

  public FixedWidthSpan(int width) {
    this.width = width;
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    // Reports the stored width for any range, so the covered characters take exactly that many
    // pixels, and draw paints nothing there. A null paint ends in an exception.
    if (paint != null) {
      return this.width;
    } else {
      Intrinsics.checkNotNullParameter(paint, "paint");
      throw null;
    }
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

  }
}
