/*
 * Tap handler in the profile popup that, once the user is logged in, has the host activity start
 * the fan board through FanBoardLauncher. The inner LoggedInAction carries the popup on to the
 * launcher through its fragment property.
 */
package app.live.room

import android.view.View
import app.util.runActivityAction
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment

class ProfileShowActivityClickListener(
    private val fragment: ProfilePopupDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without an activity there is no fragment manager, so the tap is ignored.
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        LoginManager.runIfLoggedIn(fragmentManager, callback = LoggedInAction())
    }

    // Runs after login; passed on to FanBoardLauncher so it can reach the fragment.
    inner class LoggedInAction : () -> Unit {
        // The popup, for FanBoardLauncher.
        val fragment: ProfilePopupDialogFragment get() = this@ProfileShowActivityClickListener.fragment

        override fun invoke() {
            // The activity is checked again when the callback runs; if it is null by then, nothing
            // is started.
            fragment.activity?.let { activity ->
                activity.runActivityAction(onStartActivity = FanBoardLauncher(this))
            }
        }
    }
}
