package app.util.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import app.live.event.message.ImageSpanItem

/**
 * The text led by the given span items (an icon, a gap ...), each drawn over a one-character
 * placeholder in order. Without a context no span can be made, and the text is returned as it is.
 */
fun buildStyledText(text: CharSequence, context: Context?, vararg items: ImageSpanItem): CharSequence {
    if (context == null) return text
    val builder = SpannableStringBuilder()
    for (item in items) {
        val start = builder.length
        builder.append(' ')
        builder.setSpan(item.createSpan(context), start, builder.length, item.spanFlags)
    }
    return builder.append(text)
}
