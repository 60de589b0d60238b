package app.binding

import android.view.View

/** Shows the button only while it has something to do; [disabled] hides it. */
fun View.setButtonEnabled(disabled: Boolean) {
    visibility = if (disabled) View.GONE else View.VISIBLE
}
