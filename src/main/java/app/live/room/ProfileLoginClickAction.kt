/*
 * Runs GiftListAction, imported here as ProfileLoginCallback, behind the login check when the
 * profile popup is tapped.
 */
package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment
import app.live.room.GiftListAction as ProfileLoginCallback

class ProfileLoginClickAction(
    @JvmField val fragment: ProfilePopupDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The activity's support fragment manager is used; with no activity the tap is dropped
        // before any login check.
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        LoginManager.runIfLoggedIn(fragmentManager, callback = ProfileLoginCallback(this))
    }
}
