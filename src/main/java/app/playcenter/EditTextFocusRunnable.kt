/*
 * Focuses the wrapped EditText, then asks the input method manager to show its soft keyboard;
 * being a Runnable, it can be posted to run later.
 */
package app.playcenter

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class EditTextFocusRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
