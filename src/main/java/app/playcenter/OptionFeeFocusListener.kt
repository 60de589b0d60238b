/*
 * Copies the fee input's focus into the fee view's checked state. When the input gains focus, it
 * also asks for the soft keyboard; losing focus unchecks the view but leaves the keyboard as it
 * is.
 */
package app.playcenter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView

class OptionFeeFocusListener(private val optionFeeView: PlayItemOptionFeeView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        optionFeeView.binding.setChecked(hasFocus)
        if (hasFocus) {
            (optionFeeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
