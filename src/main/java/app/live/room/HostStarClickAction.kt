package app.live.room

import android.view.View
import app.login.WebPageType
import com.obbetra.bora.ui.live.LiveRoomFragment
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment

/** The host's own star count: opens the host's star wallet page full screen. */
class HostStarClickAction(@JvmField val fragment: LiveRoomFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        FullScreenWebPageDialogFragment
            .newInstance(WebPageType.STAR_WALLET.urlBuilder().toString(), WebPageType.STAR_WALLET.titleRes)
            .show(fragment.childFragmentManager, "FSWPDF")
    }
}
