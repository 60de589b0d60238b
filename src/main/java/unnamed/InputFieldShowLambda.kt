/*
 * Runs one of two actions on a roulette creation binding. The selector, fixed at construction,
 * decides which action every invoke performs.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.binding.RouletteCreateBinding

/**
 * Selector 0 focuses inputView and shows the keyboard, and 1 clears the text. captured must be a
 * RouletteCreateBinding.
 */
internal class InputFieldShowLambda(
    private val selector: Int,
    private val captured: Any
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (selector) {
            0 -> {
                (captured as RouletteCreateBinding).inputView.requestFocus()
                val inputMethodManager =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                // The keyboard targets inputView itself, the view that was just focused. captured
                // is already smart-cast from the line above, so no second cast is needed.
                inputMethodManager.showSoftInput(captured.inputView, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                (captured as RouletteCreateBinding).setText("")
            }
            else -> throw NullPointerException()
        }
    }
}
