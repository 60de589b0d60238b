/*
 * View-click action that shows the live room through the fragment, only once the user is confirmed
 * logged in.
 */
package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class LiveRoomShowAction(val fragment: LiveRoomFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.showLiveRoom()
        }
    }
}
