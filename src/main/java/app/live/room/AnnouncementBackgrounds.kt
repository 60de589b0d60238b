package app.live.room

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.live.event.message.AnnouncementEvent

/**
 * Paints the announcement's message background color; a shaped (gradient) background keeps its
 * shape and only changes color. No announcement leaves the background as it is.
 */
fun View.setMessageBackground(model: AnnouncementEvent?) {
    val color = Color.parseColor(model?.announcement?.messageBackgroundColor ?: return)
    val shape = background?.mutate() as? GradientDrawable
    if (shape != null) shape.setColor(color) else setBackgroundColor(color)
}
