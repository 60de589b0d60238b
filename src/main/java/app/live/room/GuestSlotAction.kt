package app.live.room

import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class GuestSlotAction(val slot: Int, val fragment: LiveRoomFragment) : () -> Unit {
    override fun invoke() {
        // Forwards this slot index only through the login gate.
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.onClickSlot(slot)
        }
    }
}
