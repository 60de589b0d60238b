/*
 * Runs GuestInviteHintAction behind the login check, whether the action is called as a function or
 * a view is tapped.
 */
package app.live.room

import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment
import io.reactivex.Observable

class LiveRoomLoginAction(
    @JvmField val fragment: LiveRoomFragment,
    viewerLateJoinObservable: Observable<*>
) : () -> Unit, android.view.View.OnClickListener {
    /** A tap on the join button runs the action. */
    override fun onClick(v: android.view.View?) = invoke()

    override fun invoke() {
        val fragmentManager = fragment.requireFragmentManager()
        // A new GuestInviteHintAction is built for each logged-in run and given this action, whose
        // public fragment field it can read.
        LoginManager.runIfLoggedIn(fragmentManager, callback = { GuestInviteHintAction(this).invoke() })
    }
}
