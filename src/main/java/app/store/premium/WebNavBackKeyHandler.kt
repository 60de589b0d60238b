/*
 * When Back is released and the WebView has history, the page goes back and the key is consumed;
 * otherwise it returns false. The view is cast to WebView.
 */
package app.store.premium

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

object WebNavBackKeyHandler : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val webView = view as WebView
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }
}
