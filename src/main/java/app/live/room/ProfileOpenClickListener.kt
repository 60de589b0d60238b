/*
 * Click listener for the profile popup's action button; it runs the action only when the popup is
 * attached to an activity and the user is logged in.
 */
package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment

class ProfileOpenClickListener(val fragment: ProfilePopupDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
            LoginManager.runIfLoggedIn(fragmentManager) {
                fragment.onActionButtonClick()
            }
        }
    }

}
