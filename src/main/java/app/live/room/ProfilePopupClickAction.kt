/*
 * View-click action that opens the full user profile from the popup, skipped when the popup has no
 * activity or the user is not logged in.
 */
package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment

class ProfilePopupClickAction(val fragment: ProfilePopupDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
            LoginManager.runIfLoggedIn(fragmentManager) {
                fragment.openUserProfile()
            }
        }
    }
}
