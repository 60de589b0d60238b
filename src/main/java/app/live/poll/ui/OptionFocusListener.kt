/*
 * Keeps a poll option input in step with its focus: when focused it is enabled, the cursor goes to
 * the end of the text, the adapter refreshes IME options for this row and the keyboard is shown;
 * when unfocused it is disabled and the cursor goes back to the start.
 */
package app.live.poll.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.binding.PollInputBinding

internal class OptionFocusListener(
        private val binding: PollInputBinding,
        private val callback: PollOptionEditAdapter.ViewHolder,
        private val presenter: PollOptionEditAdapter
) : View.OnFocusChangeListener {

	override fun onFocusChange(view: View, focus: Boolean) {
		binding.setEnabled(focus)

		if (focus) {
			binding.optionInput.run { setSelection(text.length) }
			presenter.updateImeOptions(callback)

			// If the view has no context, the keyboard request is skipped.
			view.context
					?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
					?.showSoftInput(binding.optionInput, InputMethodManager.SHOW_IMPLICIT)
		} else {
			binding.optionInput.setSelection(0)
		}
	}
}
