/*
 * Shows one web page full screen. createIntent packs a page's URL and its resolved title into
 * string extras. onCreate reads them back into the WebPageState view model that the data-bound
 * layout displays, then wires up the back control and the web view's client. The resume and pause
 * callbacks pass through to the WebView, so the page's own activity follows the activity's
 * lifecycle.
 */
package com.obbetra.bora.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.activity.BaseInjectActivity
import app.ui.binding.WebViewBinding2 as WebViewBinding
import app.login.WebPageType
import app.chat.webview.CloseClickListener
import app.chat.webview.WebActivityClient
import app.chat.webview.WebPageState
import shared.helper.android.data.format.common.util.FormatUtils
import com.obbetra.bora.R

class SimpleWebViewActivity : BaseInjectActivity() {
    companion object {
        fun createIntent(context: Context, webPageInfo: WebPageType): Intent {
            val intent = Intent(context, SimpleWebViewActivity::class.java)
            // The keys "url" and "title" must match the reads in onCreate. The title is turned
            // into text here, so the receiving activity needs no resource lookup.
            intent.putExtra("url", webPageInfo.url.toString())
            intent.putExtra("title", context.getString(webPageInfo.titleRes))
            return intent
        }
    }

    private val viewModel: WebPageState by ViewModelLazy(WebPageState::class, { viewModelStore }, { defaultViewModelProviderFactory })
    lateinit var binding: WebViewBinding

    //================================================================================
    // States
    //================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<WebViewBinding>(this, R.layout.activity_simple_web_view)
        // getStringExtra returns null for a missing key, and that null is stored as is.
        viewModel.url = intent.getStringExtra("url")
        viewModel.title = intent.getStringExtra("title")

        binding.setViewModel(viewModel)

        binding.titleLayout.backView.setOnClickListener(CloseClickListener(this))
        FormatUtils.configureWebView(binding.webView)
        binding.webView.webViewClient = WebActivityClient(this)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        // The WebView is paused before the superclass call, the mirror of onResume, which resumes
        // it after.
        binding.webView.onPause()
        super.onPause()
    }
}
