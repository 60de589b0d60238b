/*
 * Handles clicks inside the room detail dialog. By selector, it opens a keyword selection dialog,
 * clears one of two inputs, or closes through hideKeyboardAndClose.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obbetra.bora.base.app.BaseDialogFragment
import com.obbetra.bora.ui.live.KeywordSelectDialogFragment
import com.obbetra.bora.ui.main.RoomDetailDialogFragment

internal class RoomDetailClickHandler(
    private val selector: Int,
    private val captured: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                val context = (captured as RoomDetailDialogFragment).context
                // context is null when the fragment is not attached. Then only the keyboard step
                // is skipped.
                if (context != null) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    val rootView = RoomDetailDialogFragment.getBindingOf(captured).root
                    // Hiding the keyboard needs a window token, which is taken from the binding
                    // root, before the child dialog opens.
                    imm.hideSoftInputFromWindow(rootView.windowToken, 0)
                }

                val fragment: BaseDialogFragment = KeywordSelectDialogFragment()
                // childFragmentManager nests the new dialog under this fragment, with the class
                // name as its tag.
                fragment.show(captured.childFragmentManager, "KeywordSelectDialogFragment")
            }
            1 -> {
                RoomDetailDialogFragment.getBindingOf(captured as RoomDetailDialogFragment).keywordInput.setText("")
            }
            2 -> {
                RoomDetailDialogFragment.getBindingOf(captured as RoomDetailDialogFragment).searchInput.setText("")
            }
            3 -> {
                RoomDetailDialogFragment.hideKeyboardAndClose(captured as RoomDetailDialogFragment)
            }
            else -> throw NullPointerException()
        }
    }
}
