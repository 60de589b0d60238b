/*
 * When the Back key is released, the WebView goes back through its history if it can and the event
 * is consumed; otherwise Back falls through. It requires a WebView.
 */
package app.store.premium

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

object WebHistoryBackKeyHandler : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val web = v as WebView
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack()
            true
        } else {
            false
        }
    }
}
