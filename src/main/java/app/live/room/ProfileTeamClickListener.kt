/*
 * Opens the team screen, with the PROFILE entry point, for the user shown in the profile popup
 * once the login check passes.
 */
package app.live.room

import android.view.View
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment
import com.obbetra.bora.ui.team.TeamActivity

class ProfileTeamClickListener(
    private val fragment: ProfilePopupDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no activity the tap is dropped before any login check.
        val fragmentManager = fragment.activity?.supportFragmentManager ?: return
        // Inside the callback both the activity and the user's team must be non-null; if either is
        // missing, no activity is started and nothing is reported.
        LoginManager.runIfLoggedIn(fragmentManager, callback = {
            fragment.activity?.let { activity ->
                fragment.binding.userInfo?.team?.let { team ->
                    fragment.startActivity(
                        TeamActivity.createIntent(
                            activity,
                            team,
                            TeamActivity.EntryPoint.PROFILE
                        )
                    )
                }
            }
        })
    }
}
