package app.data

import android.widget.TextView

/** Sets the shown text (null clears it). */
fun TextView.text(value: CharSequence?) {
    text = value
}
