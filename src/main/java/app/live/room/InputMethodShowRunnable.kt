/*
 * Focuses an edit text and then asks the input method manager to show the soft keyboard for it,
 * packaged as a Runnable so it can be posted to run later.
 */
package app.live.room

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

class InputMethodShowRunnable(
    private val activity: FragmentActivity,
    private val editText: EditText
) : Runnable {
    override fun run() {
        // Focus comes first so the keyboard request targets a focused view.
        editText.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
