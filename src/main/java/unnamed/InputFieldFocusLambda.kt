/*
 * Handles view events for a poll input. The selector is fixed at construction, so one instance
 * always runs the same branch, and each invoke receives the view that triggered it.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.binding.PollInputBinding

/**
 * Selector 0 focuses inputView and asks for the keyboard, and 1 clears the text. captured must be
 * a PollInputBinding.
 */
internal class InputFieldFocusLambda(
    private val selector: Int,
    private val captured: Any
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (selector) {
            0 -> {
                (captured as PollInputBinding).optionInput.requestFocus()
                val inputMethodManager =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                // The keyboard is requested for the view passed to invoke, not for optionInput.
                // Any other selector throws NullPointerException.
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                (captured as PollInputBinding).setText("")
            }
            else -> throw NullPointerException()
        }
    }
}
