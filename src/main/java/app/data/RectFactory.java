/*
 * Builds a padding Rect and swaps left and right when not left-to-right: createRect(4, 0, 8, 0,
 * false) gives left 8 and right 4.
 */
package app.data;

import android.graphics.Rect;

public final class RectFactory {
  public static final Rect createRect(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                                 boolean isLtr) {
    return isLtr ? new Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        : new Rect(paddingRight, paddingTop, paddingLeft, paddingBottom);
  }
}
