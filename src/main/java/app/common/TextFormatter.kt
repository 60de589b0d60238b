package app.common

import app.data.HtmlUtils

/** Text shown in the app's own toasts (ToastHelper): markup in the message (bold, line breaks) is rendered. */
object TextFormatter {

    /** The message with its markup applied. */
    @JvmStatic
    fun format(text: String): CharSequence = HtmlUtils.fromHtml(text)
}
