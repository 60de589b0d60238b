package app.live.room

import android.view.View
import app.login.WebPageType
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

/** The room's ranking badge: opens the ranking page, after the login gate. */
class RankingRoomClickAction(@JvmField val fragment: LiveRoomFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.openRankingPage(WebPageType.RANKING.urlBuilder())
        }
    }
}
