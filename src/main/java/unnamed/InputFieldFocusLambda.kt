package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.core.ui.databinding.InputViewBinding

/**
 * Selector 0 focuses inputView and asks for the keyboard, and 1 clears the text. captured must be
 * an InputViewBinding.
 */
internal class InputFieldFocusLambda(
    private val selector: Int,
    private val captured: Any
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (selector) {
            0 -> {
                (captured as InputViewBinding).inputView.requestFocus()
                val inputMethodManager =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                (captured as InputViewBinding).setText("")
            }
            else -> throw NullPointerException()
        }
    }
}
