/*
 * Handles focus on a roulette option input: the binding's enabled state follows focus, and on
 * gaining focus the adapter refreshes this holder's IME options and the soft keyboard is
 * requested.
 */
package app.playcenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.ui.binding.RouletteCreateBinding

class OptionInputFocusListener(private val binding: RouletteCreateBinding, private val holder: RouletteOptionAdapter.RouletteOptionViewHolder, private val adapter: RouletteOptionAdapter, group: ViewGroup) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binding.setEnabled(hasFocus)
        if (hasFocus) {
            adapter.updateImeOptions(holder)
            // Setting the selection at text.length puts the cursor after the last character, so
            // typing adds to the existing text.
            with(binding.inputView) { setSelection(text.length) }
            // If the view has no context, no keyboard request is made.
            view.context?.run {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding.inputView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        holder.adapterPosition
    }
}
