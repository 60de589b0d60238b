/*
 * On a view click, passes a DmChatOpener built from this listener to the login check, using the
 * dialog activity's fragment manager. If the dialog has no activity, nothing happens.
 */
package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment

class ProfileLoginClickListener(@JvmField val dialogFragment: ProfilePopupDialogFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        dialogFragment.activity?.supportFragmentManager?.let { fragmentManager ->
            LoginManager.runIfLoggedIn(fragmentManager, callback = DmChatOpener(this))
        }
    }
}
