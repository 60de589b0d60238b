/*
 * Opens the live room's chat input on tap: when the view model allows interaction and the user is
 * logged in, it hides the menu, then focuses the chat field and requests the soft keyboard through
 * InputMethodShowRunnable, posted with a 100 ms delay.
 */
package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment
import com.obbetra.bora.ui.live.canInteract
import com.obbetra.bora.ui.live.setMenuVisible

class ChatEditClickListener(private val fragment: LiveRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When canInteract returns false the tap does nothing, not even a login prompt.
        if (fragment.liveViewModel.canInteract()) {
            val fragmentManager = fragment.requireFragmentManager()
            LoginManager.runIfLoggedIn(fragmentManager, callback = {
                fragment.liveViewModel.setMenuVisible(false)
                fragment.activity?.let {
                    val chatEditText = fragment.liveBinding.chatEditText
                    chatEditText.postDelayed(
                        InputMethodShowRunnable(
                            it,
                            chatEditText
                        ), 100
                    )
                }
            })
        }
    }
}
