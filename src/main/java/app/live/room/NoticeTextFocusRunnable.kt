/*
 * Fills the notice field with the notice saved in the live view model's preferences, focuses it,
 * moves the cursor to the end and asks for the soft keyboard.
 */
package app.live.room

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.obbetra.bora.ui.live.NoticeDialogFragment

class NoticeTextFocusRunnable(
    private val text: EditText,
    private val fragment: NoticeDialogFragment
) : Runnable {
    override fun run() {
        text.setText(fragment.liveViewModel.preferences.getString("live_room_notice", null))
        text.requestFocus()
        // The selection is set after the text, so the cursor lands after the last character; for
        // five loaded characters it is placed at index 5.
        text.setSelection(text.text.length)
        // Without a context the text and focus are still set, but no keyboard is requested.
        text.context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
