/*
 * Hosts a WebView for referral pages, with the page type taken from the intent extra "pageInfo".
 * onCreate sets up the data-bound layout and the WebView bridges and clients, then gives the view
 * model the login token and page type. Opening the share page logs an analytics event. On the
 * redeem page, back asks for confirmation until the page's script calls finishRedeemProcess on the
 * inner JsBridge, which sets redeemFinished.
 */
package com.obbetra.bora.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.activity.BaseInjectActivity
import app.chat.webview.ActivityJsBridge
import app.chat.webview.ReferralBindingInflateListener
import app.chat.webview.ReferralChromeClient
import app.chat.webview.ReferralWebViewClient
import app.chat.webview.WebPageViewModel2 as ReferralWebViewModel
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.dialog.Dialogs
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.login.WebPageType
import app.store.premium.WebAppInterface
import app.store.premium.WebHistoryBackKeyHandler as ReferralBackKeyListener
import app.ui.binding.WebViewBinding
import app.ui.lifecycle.model.LifecycleEvent as ActivityLifecycleEvent
import com.obbetra.bora.R
import com.obbetra.bora.common.login.LoginManager
import shared.helper.android.data.format.common.util.FormatUtils

class ReferralWebViewActivity : BaseInjectActivity() {

    companion object {
        /**
         * Static accessor so code outside the class can reach this activity's view model.
         */
        @JvmStatic
        fun viewModelOf(activity: ReferralWebViewActivity): ReferralWebViewModel = activity.referralWebViewModel
    }

    val referralWebViewModel: ReferralWebViewModel by ViewModelLazy(
        ReferralWebViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    /**
     * A plain field, so it starts false again if the activity is recreated.
     */
    private var redeemFinished = false

    private lateinit var binding: WebViewBinding

    override fun onBackPressed() {
        // Confirmation is needed only on the redeem page before the script has reported
        // completion. Every other case goes straight to the default back behaviour.
        if (referralWebViewModel.getPageInfo() == WebPageType.REFERRAL_REDEEM && !redeemFinished) {
            // Only a true result passes the filter and runs the default back behaviour. The
            // subscription is bound until DESTROY, and errors are ignored.
            Dialogs.confirm(
                this,
                getString(R.string.referral_redeem_close_dialog_title),
                getString(R.string.referral_redeem_close_dialog_message),
                true,
                getString(R.string.button_yes),
                getString(R.string.button_no)
            ).filter { it }
                .observeOn(SchedulerProvider.main())
                .let { FormatUtils.bindUntil(it, lifecycleFor(ActivityLifecycleEvent.DESTROY)) }
                .subscribe({ super.onBackPressed() }, { })
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the content view and returns the generated binding in one step.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_referral_web_view
        )

        binding.webView.let { webView ->

            FormatUtils.configureWebView(webView)

            webView.addJavascriptInterface(JsBridge(), "HakunaJs")
            webView.addJavascriptInterface(WebAppInterface(), "HakunaFirebaseJs")
            // Back key presses inside the WebView go to this shared handler.
            webView.setOnKeyListener(ReferralBackKeyListener)

            webView.webViewClient = ReferralWebViewClient(this)
            webView.webChromeClient = ReferralChromeClient(this)

        }

        referralWebViewModel.let { vm ->

            vm.token.setValue(vm, ReferralWebViewModel.properties[0], LoginManager.token)

            // The safe cast gives null when the extra is missing or is not a WebPageType.
            vm.pageInfo.setValue(vm, ReferralWebViewModel.properties[1], intent.getSerializableExtra("pageInfo") as? WebPageType)

            if (vm.getPageInfo() == WebPageType.REFERRAL_SHARE)
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_REFERRAL_PAGE)

            // Binding the view model after both values are set means the layout sees the token and
            // page type together.
            binding.setWebModel(vm)
        }

        // Goes through onBackPressed, so the redeem confirmation applies here too.
        binding.errorLayout.backView.setOnClickListener { this.onBackPressed() }

        // The listener runs when the toolbar stub is inflated and receives the binding and this
        // activity.
        binding.toolbar.setOnInflateListener(ReferralBindingInflateListener(binding, this))
    }

    override fun onPause() {
        // The WebView pauses before the activity does and resumes after it.
        binding.webView.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding.webView.onResume()
    }

    /**
     * An inner class, so it can set the activity's redeemFinished field.
     */
    inner class JsBridge : ActivityJsBridge(this@ReferralWebViewActivity) {

        /**
         * Callable from page script. Such calls arrive on a WebView background thread, not the
         * main thread.
         */
        @JavascriptInterface
        fun finishRedeemProcess() {
            redeemFinished = true
        }

    }

}
