@file:JvmName("MarqueeText")

package app.live.room

import android.widget.TextView

/**
 * How far the single-line text of [view] runs past its visible width, in pixels; 0 when it fits.
 * A marquee scrolls the text by this much.
 */
fun scrollableWidth(view: TextView): Int {
    val textWidth = view.paint.measureText(view.text.toString())
    val visibleWidth = view.width - view.compoundPaddingLeft - view.compoundPaddingRight
    return (textWidth - visibleWidth).toInt().coerceAtLeast(0)
}
