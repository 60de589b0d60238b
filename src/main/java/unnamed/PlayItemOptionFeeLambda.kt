/*
 * Dispatches clicks for a fee option view by selector. 0 forwards to the view's optional info
 * callback, 1 focuses binding.inputField and raises the keyboard, and 2 empties that field.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView

internal class PlayItemOptionFeeLambda(
    private val selector: Int,
    private val captured: Any
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (selector) {
            0 -> {
                (captured as PlayItemOptionFeeView).infoClickListener?.invoke()
            }
            1 -> {
                val input = (captured as PlayItemOptionFeeView).binding.inputField
                input.requestFocus()
                // Selecting at length() puts the cursor after the existing text. For example, five
                // characters give position 5, so typing appends instead of inserting at the start.
                input.setSelection(input.length())

                val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            2 -> {
                (captured as PlayItemOptionFeeView).binding.inputField.setText("")
            }
            else -> throw NullPointerException()
        }
    }
}
