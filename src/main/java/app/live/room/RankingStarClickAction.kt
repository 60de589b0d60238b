package app.live.room

import android.view.View
import app.login.WebPageType
import app.main.roomlist.RankingType
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

/** The room's star ranking badge: opens the star ranking page, after the login gate. */
class RankingStarClickAction(@JvmField val fragment: LiveRoomFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.openRankingPage(WebPageType.RANKING.urlBuilder().addQuery("type", RankingType.STAR.key))
        }
    }
}
