package app.live.room

import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class GuestSlotAction(@JvmField val slot: Int, @JvmField val fragment: LiveRoomFragment) : () -> Unit {
    /** The room screen also passes its view's lifetime signal; the action does not need it. */
    constructor(slot: Int, fragment: LiveRoomFragment, viewSignal: io.reactivex.Observable<*>) : this(slot, fragment)

    override fun invoke() {
        // Forwards this slot index only through the login gate.
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.onClickSlot(slot)
        }
    }
}
