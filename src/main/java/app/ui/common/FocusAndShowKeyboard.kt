/*
 * Focuses the EditText, places the cursor after its last character and, when a context is present,
 * asks the input method to show the keyboard with SHOW_IMPLICIT.
 */
package app.ui.common

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class FocusAndShowKeyboard(private val editText: EditText) : Runnable {
    override fun run() {
        editText.requestFocus()
        editText.setSelection(editText.text.length)
        editText.context?.let {
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
