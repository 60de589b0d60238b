/*
 * Shows the item store, inventory or gift box page in a WebView, with the page chosen by the
 * serializable "pageInfo" extra that the companion's intent builders set. onCreate binds the
 * layout and puts the login token and page type into the view model. It then gives the WebView two
 * script interfaces, a back-key handler and its clients, and sets the click listeners. A
 * successful result for request code 8192 reloads the page, and onDestroy clears ProfileCache.
 */
package com.obbetra.bora.ui.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.databinding.DataBindingUtil
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.feature.streams.ProfileCache
import com.obbetra.bora.common.login.LoginManager
import app.ui.binding.ContentBinding2
import app.login.WebPageType
import app.chat.webview.ActivityJsBridge
import app.store.premium.ItemWebChromeClient
import app.store.premium.ItemWebViewClient
import app.store.premium.ItemWebViewInflateListener
import app.store.premium.StoreWebViewModel as ItemStoreViewModel
import app.store.premium.WebAppInterface
import app.store.premium.WebHistoryBackKeyHandler
import shared.helper.android.data.format.common.util.FormatUtils
import unnamed.ItemStoreClickListener

class ItemStoreWebViewActivity : BaseInjectActivity() {
    /**
     * Resolved on first access from viewModelStore and viewModelFactory, so the factory must be
     * ready by then; the first access is in onCreate, after super.onCreate.
     */
    private val vm: ItemStoreViewModel by ViewModelLazy(ItemStoreViewModel::class, { viewModelStore }, { viewModelFactory })
    /**
     * Set only in onCreate; reading it earlier, for example in onActivityResult, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContentBinding2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            binding.webView.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_store_web_view)
        // Index 0 of delegatedProperties is the token and index 1 is pageInfo; both are set
        // through the delegate.
        vm.token.setValue(vm, ItemStoreViewModel.delegatedProperties[0], LoginManager.token)
        binding.setItem(vm)

        binding.webView.apply {
            FormatUtils.configureWebView(this)
            // Page script calls these objects by the names "HakunaJs" and "HakunaFirebaseJs", so
            // renaming either breaks those calls.
            addJavascriptInterface(JsBridge(), "HakunaJs")
            addJavascriptInterface(WebAppInterface(), "HakunaFirebaseJs")
            setOnKeyListener(WebHistoryBackKeyHandler)
            webViewClient = ItemWebViewClient(this@ItemStoreWebViewActivity)
            webChromeClient = ItemWebChromeClient(this@ItemStoreWebViewActivity)
        }

        // Null when the extra is missing or is not a WebPageType; the null is still stored in the
        // view model below.
        val pageInfo = intent.getSerializableExtra("pageInfo") as? WebPageType
        pageInfo?.let {
            when (it) {
                // Only ITEM_STORE logs an entry event; INVENTORY and GIFT_BOX log nothing.
                WebPageType.ITEM_STORE -> EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_ITEM_STORE)
                else -> { }
            }
        }
        vm.pageInfo.setValue(vm, ItemStoreViewModel.delegatedProperties[1], pageInfo)
        // The !! throws if the layout has no inner view; the integer tells the shared listener
        // type which view was clicked.
        binding.inner!!.backView.setOnClickListener(ItemStoreClickListener(0, this))

        binding.titleLabel.setOnInflateListener(
            ItemWebViewInflateListener(binding, this)
        )
        binding.avatar.setOnClickListener(ItemStoreClickListener(1, this))
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy runs.
        ProfileCache.clear()
        super.onDestroy()
    }

    inner class JsBridge: ActivityJsBridge(this@ItemStoreWebViewActivity)

    companion object {
        @JvmStatic
        fun getViewModel(activity: ItemStoreWebViewActivity): ItemStoreViewModel = activity.vm

        /**
         * The three builders differ only in the WebPageType they put under "pageInfo".
         */
        fun newInventoryIntent(context: Context): Intent {
            val intent = Intent(context, ItemStoreWebViewActivity::class.java)
            intent.putExtra("pageInfo", WebPageType.INVENTORY)
            return intent
        }

        fun newGiftBoxIntent(context: Context?): Intent {
            val intent = Intent(context, ItemStoreWebViewActivity::class.java)
            intent.putExtra("pageInfo", WebPageType.GIFT_BOX)
            return intent
        }

        fun newItemStoreIntent(context: Context?): Intent {
            val intent = Intent(context, ItemStoreWebViewActivity::class.java)
            intent.putExtra("pageInfo", WebPageType.ITEM_STORE)
            return intent
        }
    }
}
