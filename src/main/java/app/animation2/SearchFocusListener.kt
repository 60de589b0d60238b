/*
 * Shows the search field's clear button and character counter while it has focus, and hides them
 * and closes the soft keyboard when focus leaves, so both controls appear only during active
 * editing.
 */
package app.animation2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obbetra.bora.base.widget.LengthCheckableEditText

class SearchFocusListener(
  private val editText: LengthCheckableEditText
) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    if (hasFocus) {
      editText.clearButton.visibility = View.VISIBLE
      editText.countView.visibility = View.VISIBLE
    } else {
      // INVISIBLE rather than GONE keeps the controls' layout space, so the field does not shift
      // when focus changes.
      editText.clearButton.visibility = View.INVISIBLE
      editText.countView.visibility = View.INVISIBLE
      val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // The view's window token picks the window whose keyboard closes; flag 0 requests no special
      // hide behaviour.
      inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }
  }
}
