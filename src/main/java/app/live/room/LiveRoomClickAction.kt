package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class LiveRoomClickAction(val fragment: LiveRoomFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireFragmentManager throws if the fragment is not attached.
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.viewModel.onMessageButtonClicked()
        }
    }
}
