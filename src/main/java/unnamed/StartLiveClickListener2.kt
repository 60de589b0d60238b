/*
 * Handles two start-live clicks; the roles of the two constructor objects depend on the action
 * code. Code 0 saves a SlotLayout's name for StartLiveFragment's view model. Code 1 takes a
 * Context and the fragment, hides the keyboard and opens the room detail dialog focused on the
 * keyword.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obbetra.bora.base.app.BaseDialogFragment
import com.obbetra.bora.ui.main.RoomDetailDialogFragment
import com.obbetra.bora.ui.main.start.StartLiveFragment
import app.ui.slot.SlotLayout

class StartLiveClickListener2(val action: Int, val slotLayout: Any?, val host: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Stores the chosen slot layout and notifies the observers of the change
                val viewModel = (host as StartLiveFragment).viewModel
                val layout = slotLayout as SlotLayout
                val editor = viewModel.preferences.edit()
                editor.putString("start_live_slot_layout", layout.name)
                // apply() writes to disk asynchronously, so observers are notified before
                // persistence finishes. Reads through the same SharedPreferences still see the new
                // value at once.
                editor.apply()
                viewModel.notifyChanged(242)
            }
            1 -> {
                val manager = (host as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val root = (slotLayout as StartLiveFragment).binding.root
                // The keyboard is hidden through the fragment root's window token before the
                // dialog opens.
                manager.hideSoftInputFromWindow(root.windowToken, 0)
                val rdFragment: BaseDialogFragment =
                    RoomDetailDialogFragment.newInstance(RoomDetailDialogFragment.FocusTarget.KEYWORD)
                rdFragment.show((slotLayout as StartLiveFragment).childFragmentManager, "RoomDetailDialogFragment")
            }
            else -> throw NullPointerException()
        }
    }
}
