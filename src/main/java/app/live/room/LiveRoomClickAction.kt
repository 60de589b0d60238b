package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class LiveRoomClickAction(val fragment: LiveRoomFragment) : (View) -> Unit, io.reactivex.functions.Consumer<Boolean> {
    /** Also fed a flag by the room: true brings up the chat input as a tap does; false does nothing. */
    override fun accept(clicked: Boolean) {
        if (clicked) invoke(fragment.liveBinding.root)
    }

    override fun invoke(view: View) {
        // requireFragmentManager throws if the fragment is not attached.
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.viewModel.onMessageButtonClicked()
        }
    }
}
