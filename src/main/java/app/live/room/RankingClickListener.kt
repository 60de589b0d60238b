/*
 * Click listener that, for logged-in users, builds the ranking web page address with its type
 * query set to the DIA ranking key and opens it through the room fragment.
 */
package app.live.room

import android.view.View
import app.main.roomlist.RankingType
import app.login.WebPageType
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.LiveRoomFragment

class RankingClickListener(val fragment: LiveRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginManager.runIfLoggedIn(fragment.requireFragmentManager()) {
            fragment.run {
                val builder = WebPageType.RANKING.urlBuilder()
                builder.addQuery("type", RankingType.DIA.key)
                openRankingPage(builder)
            }
        }
    }
}
