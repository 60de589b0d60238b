/*
 * Maps the Back key to going back in the WebView's history, returning true only when it actually
 * went back.
 */
package app.chat.webview

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

object WebViewBackKeyListenerC : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val web = v as WebView

        when (keyCode) {
            KeyEvent.KEYCODE_BACK ->
                if (event!!.action == KeyEvent.ACTION_UP && web.canGoBack()) {
                    web.goBack()
                    return true
                }
        }
        return false
    }
}
