/*
 * Hosts a web store page, either the diamond store or the star wallet, inside a WebView and links
 * it to Play billing and the user profile. onCreate checks login, wires the JS bridges and
 * clients, and for the diamond store tracks entry and starts loading products. Product data moves
 * from the server list through a Play SKU query into the view model, where the page reads it back
 * as JSON through the bridge. The page's startPurchase call runs the billing flow and reports the
 * outcome with a javascript: callback. Every subscription ends at the DESTROY lifecycle event, and
 * openPath is shared by entry and purchase tracking.
 */
package com.obbetra.bora.ui.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.lifecycle.ViewModelLazy
import androidx.databinding.DataBindingUtil

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplitude.api.Amplitude
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.gms.common.GoogleApiAvailability
import com.galtedor.bora.api.client.service.GooglePlayApi
import com.galtedor.bora.api.client.service.UserApi
import com.obbetra.bora.App
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.device.JsonMapperHolder
import app.core.common.base.analytics.tracking.TrackingCode as HakunaAdjustEvent
import app.analytics.live.PurchaseEntrance
import app.analytics.live.AnalyticsEvent.DiamondPurchaseSuccess
import app.core.common.base.analytics.firebase.AnalyticsEvent as AnalyticsEventBase
import app.core.common.base.analytics.firebase.EventLogger
import app.api.ApiClient
import app.billing.BillingException
import app.billing.BillingRepository as PlayStoreBillingClient
import app.feature.streams.ProfileCache
import com.obbetra.bora.common.login.LoginManager
import app.ui.binding.StoreWebViewBindingBase
import app.ui.lifecycle.model.LifecycleEvent as ActivityEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.chat.webview.ActivityJsBridge
import app.login.WebPageType
import app.store.premium.BiPredicateWrapper
import app.store.premium.BillingRepository as PaymentHelper
import app.store.premium.CashOutClickListener
import app.store.premium.CloseClickListener
import app.store.premium.ProfileResponseConsumer
import app.store.premium.SkuDetailsMapper
import app.store.premium.StoreWebViewClient2
import app.store.premium.StoreWebViewModel2 as StoreWebViewModel
import app.store.premium.WebAppInterface
import app.store.premium.WebBackKeyHandler
import app.store.premium.WebErrorType
import app.store.premium.WebViewInflateListener
import io.reactivex.functions.BiPredicate
import shared.helper.android.data.format.common.util.FormatUtils

import javax.inject.Inject

import org.json.JSONObject

class StoreWebViewActivity : BaseInjectActivity() {

    companion object {

        @JvmStatic
        fun getBinding(activity: StoreWebViewActivity): StoreWebViewBindingBase = activity.binding

        @JvmStatic
        fun getViewModel(activity: StoreWebViewActivity): StoreWebViewModel = activity.storeWebViewModel

        fun createStarWalletIntent(context: Context?): Intent {
            val webPage = WebPageType.STAR_WALLET
            return Intent(context, StoreWebViewActivity::class.java).apply {
                putExtra("page", webPage)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }

        /**
         * openPath may be null, in which case onCreate falls back to detecting the calling
         * activity.
         */
        fun createDiamondStoreIntent(context: Context, openPath: PurchaseEntrance?): Intent {
            val webPage = WebPageType.DIAMOND_STORE
            return Intent(context, StoreWebViewActivity::class.java).apply {
                putExtra("page", webPage)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("open_path", openPath)
            }
        }

        /**
         * With productId "p1", success false and a null errorMessage, the null list entry is
         * joined as the text null, so the page receives DiamondStore.purchaseFinished("p1", false,
         * null), which is a real JS null.
         */
        fun notifyPurchaseFinished(
            webView: WebView,
            productId: String,
            success: Boolean,
            errorMessage: String?
        ) {
            // Values are quoted as JS string literals so quotes inside them cannot break the script
            webView.loadUrl(
                "javascript:DiamondStore.purchaseFinished(${
                    listOf(JSONObject.quote(productId), success.toString(), errorMessage?.let { JSONObject.quote(it) })
                        .joinToString()
                })"
            )
        }
    }

    /**
     * Created on first use and tied to this activity, so it is only built if products are loaded
     * or a purchase starts.
     */
    private val billingClient by lazy { PlayStoreBillingClient(this) }
    /**
     * The delegate resolves on first access, so viewModelFactory must already be set by the time
     * onCreate first touches storeWebViewModel.
     */
    private val storeWebViewModel by ViewModelLazy(StoreWebViewModel::class, { viewModelStore }, { viewModelFactory })
    private lateinit var binding: StoreWebViewBindingBase

    @Inject
    lateinit var billingRepository: PaymentHelper

    /**
     * Set only for the diamond store; while it is null, the Amplitude touch and purchase success
     * events are skipped.
     */
    private var openPath: PurchaseEntrance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before the login check so the lateinit field is set even on the
        // early finish, because onDestroy reads binding.model.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_web_view)
        if (!LoginManager.loggedIn) {
            finish()
            return
        }

        binding.errorState.backView.setOnClickListener(CloseClickListener(this))
        binding.headerText.setOnClickListener(CashOutClickListener(this))
        val webView = binding.webView.apply {
            FormatUtils.configureWebView(this)
            addJavascriptInterface(StoreJsBridge(), "HakunaJs")
            addJavascriptInterface(WebAppInterface(), "HakunaFirebaseJs")
            webViewClient = StoreWebViewClient2(storeWebViewModel)
            webChromeClient = StoreChromeClient()
            setOnKeyListener(WebBackKeyHandler)
        }
        binding.viewStub.setOnInflateListener(WebViewInflateListener(this, webView))
        binding.setDetail(storeWebViewModel)
        // requireNotNull throws IllegalArgumentException if the token is null, even though the
        // user passed the login check.
        binding.setTitle(requireNotNull(LoginManager.token))

        // The page extra is mandatory, so an intent without it makes the activity fail here.
        val webPageTypeFromActivity = requireNotNull(intent.getSerializableExtra("page") as WebPageType?)
        if (webPageTypeFromActivity == WebPageType.DIAMOND_STORE) {
            // Both Adjust events carry the same id, once as a callback parameter and once as a
            // partner parameter.
            Adjust.trackEvent(
                AdjustEvent(HakunaAdjustEvent.BOTH_PURCHASE_TRIAL_NET.code).also {
                    it.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                    it.addPartnerParameter("external_id", LoginManager.hakunaId)
                }
            )
            Adjust.trackEvent(
                AdjustEvent(HakunaAdjustEvent.BOTH_PURCHASE_TRIAL_UNIQUE.code).also {
                    it.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                    it.addPartnerParameter("external_id", LoginManager.hakunaId)
                }
            )

            // An explicit open_path extra takes priority. Otherwise callingActivity, which is only
            // set for startActivityForResult launches, maps a caller of ItemStoreWebViewActivity
            // to ITEM_STORE. Anything else leaves the value null and logs no open event.
            openPath = ((intent.getSerializableExtra("open_path") as? PurchaseEntrance)
                ?: (if (callingActivity?.className == ItemStoreWebViewActivity::class.java.name) PurchaseEntrance.ITEM_STORE else null))
                ?.also { entrance ->
                    Amplitude.getInstance().logEvent(
                        "dia_store_open",
                        JSONObject().put("open_path", entrance.value)
                    )
                }
            // Products are loaded only for the diamond store, and onActivityResult can start the
            // load again later.
            loadStoreProducts()
        }

        // The subscriptions below compare binding.model, so it has to hold the page type before
        // they emit on the main thread.
        binding.setModel(webPageTypeFromActivity)

        EventLogger.INSTANCE.logEventWithParams(AnalyticsEventBase.ENTER_DIA_STORE)

        // Fetches the profile, stores it through the consumer, and drops the value so only
        // completion or an error gets through. Completion refreshes the title, and any error
        // finishes the activity.
        val profileRefresh = ApiClient.createApi(UserApi::class.java)
            .getMyProfile()
            .doOnSuccess(ProfileResponseConsumer.INSTANCE)
            .ignoreElement()
        FormatUtils.bindUntil(profileRefresh, lifecycleFor(ActivityEvent.DESTROY))
            .observeOn(SchedulerProvider.main())
            .subscribe({
                binding.setTitle(requireNotNull(LoginManager.token))
            }, FinishActivityConsumer(0, this))

        // distinctUntilChanged means the page is asked to re-query premium status only when the
        // premium value actually changes, and only while the diamond store is shown. An error in
        // the stream finishes the activity.
        ProfileCache.observeProfile(true)
            .map(PremiumStatusMapper)
            .distinctUntilChanged()
            .takeUntil(lifecycleFor(ActivityEvent.DESTROY))
            .observeOn(SchedulerProvider.main())
            .subscribe({
                if (binding.model == WebPageType.DIAMOND_STORE) {
                    binding.webView.loadUrl("javascript:DiamondStore.getUserPremiumStatus()")
                }
            }, FinishActivityConsumer(1, this))

    }

    override fun onDestroy() {
        // Only the star wallet clears the profile cache when it closes.
        if (binding.model == WebPageType.STAR_WALLET) {
            ProfileCache.clear()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // The WebView is paused before super.onPause and resumed after super.onResume, so it is
        // active only while the activity is.
        binding.webView.onPause()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches the Play services error dialog shown in loadStoreProducts, so a
        // successful return there reloads the products.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadStoreProducts()
        } else if (requestCode == 2) {
            ProfileCache.clear()
        }
    }

    /**
     * Server products give their ids to an in-app SKU query, and SkuDetailsMapper merges the
     * result with the server list. The query retries as long as the repository's predicate allows.
     * The result map, keyed by product id as startPurchase expects, fills productInfos and is also
     * serialized to JSON for the page.
     */
    private fun loadStoreProducts() {
        ApiClient.createApi(GooglePlayApi::class.java).listGooglePlayProducts()
            .flatMap { list ->
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(list.products.map { it.productId })
                    .setType("inapp")
                    .build()
                billingClient.querySkuDetailsMap(params)
                    .map(SkuDetailsMapper<Any, Any>(list))
                    .retry(BiPredicateWrapper(billingRepository.productListRetryPredicate) as BiPredicate<Int, Throwable>)
            }
            .toObservable()
            .takeUntil(lifecycleFor(ActivityEvent.DESTROY))
            .observeOn(SchedulerProvider.main())
            .subscribe({ productMap ->
                storeWebViewModel.productInfos = productMap
                // Writes through the productList delegate using its property metadata, and
                // getProductPriceInfoListJson reads the same slot with PROPERTIES[5].
                storeWebViewModel.productList.setValue(storeWebViewModel, StoreWebViewModel.PROPERTIES[5], JsonMapperHolder.MAPPER.writeValueAsString(productMap))
            }, { error ->
                if (error is BillingException && error.responseCode == 3) {
                    // Billing is unavailable: offer a Play services update when the installed version is too old
                    val activity = this@StoreWebViewActivity
                    val availability = GoogleApiAvailability.getInstance()
                    val availabilityCode = availability.isGooglePlayServicesAvailable(activity, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                    var dialogShown = false
                    // A nonzero code means Play services cannot be used as installed.
                    if (availabilityCode != 0) {
                        // If the package is missing, the value is -1, which also passes the
                        // version check below.
                        val versionCode = try {
                            App.instance.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            -1
                        }
                        if (versionCode <= 12210000) {
                            dialogShown = true
                            // getErrorDialog may return null; the flag is still set, so the
                            // activity finishes even when no dialog appears.
                            availability.getErrorDialog(activity, availabilityCode, 1)?.show()
                        }
                    }
                    if (dialogShown) {
                        finish()
                    }
                }
                // This runs for every load error, including after finish() above.
                storeWebViewModel.showError(WebErrorType.BILLING_UNAVAILABLE)
            })
    }


    inner class StoreJsBridge : ActivityJsBridge(this@StoreWebViewActivity) {

        @JavascriptInterface
        fun getProductPriceInfoListJson(): String? = storeWebViewModel.productList.getValue(storeWebViewModel, StoreWebViewModel.PROPERTIES[5]) as String?

        @JavascriptInterface
        fun startPurchase(productId: String) {
            // If the id is not in the loaded products, the method returns without starting a
            // purchase and without calling purchaseFinished.
            val product = storeWebViewModel.productInfos[productId] ?: return

            // The chain resolves SKU details and launches the billing flow. Only a value from
            // launchBillingFlow leads on to marking the result OK and checking for unconsumed
            // purchases, and it emits Unit once that completes.
            val purchase = billingClient.getSkuDetails("inapp", productId)
                .map(PurchaseResponseMapper)
                .toMaybe()
                .flatMap { billingClient.launchBillingFlow(this@StoreWebViewActivity, it) }
                .flatMap {
                    setResult(Activity.RESULT_OK)
                    billingRepository.notifyUnconsumedPurchases(billingClient, "inapp").toSingleDefault(Unit).toMaybe()
                }
                .doOnSubscribe {
                    // The touch event is logged at subscription, before the billing flow opens,
                    // and only when an entry path is known.
                    openPath?.let { openPath ->
                        val properties = JSONObject()
                        properties.put("open_path", openPath.value)
                            .put("diamonds", product.apiResponse.diamonds)
                            .put("product_id", product.apiResponse.productId)
                        Amplitude.getInstance().logEvent("dia_purchase_touch", properties)
                    }
                }
                .observeOn(SchedulerProvider.main())
            FormatUtils.bindUntil(purchase, lifecycleFor(ActivityEvent.DESTROY))
                .subscribe(
                    {
                        notifyPurchaseFinished(binding.webView, productId, true, null)
                        openPath?.let { openPath -> DiamondPurchaseSuccess(openPath, product).track() }
                    },
                    {
                        // A failure clears the cached profile and passes the error message to the
                        // page.
                        ProfileCache.clear()

                        notifyPurchaseFinished(binding.webView, productId, false, it.message)
                    },
                    {
                        // Completing without a value is reported to the page as a failure with no
                        // message.
                        notifyPurchaseFinished(binding.webView, productId, false, null)
                    }
                )
        }

        @JavascriptInterface
        fun getPremiumStatus(): String {
            // Falls back to the confirmed-inactive status when there is no cached profile or it
            // has no premium status.
            return ProfileCache.getProfile()?.premium?.status ?: "PREMIUM_STATUS_CONFIRMED_INACTIVE"
        }
    }

    inner class StoreChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Loading progress goes to the progress property, PROPERTIES[4], which the bound
            // layout observes.
            storeWebViewModel.progress.setValue(storeWebViewModel, StoreWebViewModel.PROPERTIES[4], newProgress)
        }

        /**
         * Page titles are ignored, and the header text comes only from binding.setTitle.
         */
        override fun onReceivedTitle(view: WebView, title: String?) {
        }
    }
}
