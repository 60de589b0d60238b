/*
 * Runs the premium subscription store inside a WebView and connects its page scripts to Play
 * Billing. onCreate sets up the WebView, its JavaScript bridges and its clients. loadInitialPage
 * then takes the page type from the intent, or from a fresh profile fetch when the intent has
 * none. For the purchase page, loadPremiumProducts gets the server's product ids, queries their
 * subscription SkuDetails and stores the mapped prices in the view model. The page reads those
 * prices and starts purchases through JsBridge, and results go back to it as javascript: URLs. The
 * view model holds the page state that these paths share.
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
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.galtedor.bora.api.client.service.GooglePlayApi
import com.galtedor.bora.api.client.service.UserApi
import com.obbetra.bora.App
import com.obbetra.bora.R
import app.device.JsonMapperHolder
import app.core.common.base.analytics.tracking.TrackingCode
import app.analytics.live.AnalyticsEvent
import app.analytics.live.StoreEntrance
import app.api.ApiClient
import app.billing.BillingException
import app.billing.BillingRepository as PlayStoreBillingClient
import com.obbetra.bora.common.login.LoginManager
import app.feature.streams.ProfileCache
import app.activity.BaseInjectActivity
import app.ui.binding.WebContentBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.store.premium.BillingRepository as PremiumWebViewBillingRepository
import app.store.premium.CloseButtonListener
import app.store.premium.ErrorViewInflateListener
import app.store.premium.PremiumPriceMapper
import app.store.premium.PremiumWebViewClient
import app.store.premium.PremiumWebViewModel as PremiumViewModel
import app.store.premium.WebAppInterface
import app.store.premium.WebErrorType
import app.store.premium.WebNavBackKeyHandler
import shared.helper.android.data.format.common.util.FormatUtils
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.login.WebPageType
import app.chat.webview.ActivityJsBridge
import io.reactivex.functions.Function
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale

class PremiumWebViewActivity : BaseInjectActivity() {

    private lateinit var binding: WebContentBinding

    /**
     * Built lazily on first use and shared by price loading and the purchase flow, so both talk to
     * the same billing connection.
     */
    private val billingClient: PlayStoreBillingClient by lazy { PlayStoreBillingClient(this) }
    /**
     * Resolved from this activity's viewModelStore through the injected viewModelFactory, so the
     * same instance survives configuration changes.
     */
    private val premiumViewModel: PremiumViewModel by ViewModelLazy(PremiumViewModel::class, { viewModelStore }, { viewModelFactory })
    /**
     * Read only after a billing flow emits in startPurchase; if it has not been assigned by then,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var billingRepository: PremiumWebViewBillingRepository

    /**
     * Where the store was entered from; null means the open and purchase analytics events are
     * skipped.
     */
    private var openPath: StoreEntrance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here first, because the WebView setup and loadInitialPage below
        // both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)

        with(binding.webView) {
            FormatUtils.configureWebView(this)

            // Bridges are registered before loadInitialPage binds the content, so scripts on the
            // first page can already reach them.
            addJavascriptInterface(JsBridge(), "HakunaJs")
            addJavascriptInterface(WebAppInterface(), "HakunaFirebaseJs")

            // The client gets the view model so that page loading and errors are reflected in the
            // shared state.
            webViewClient = PremiumWebViewClient(premiumViewModel, this@PremiumWebViewActivity)
            webChromeClient = ChromeClient()
            setOnKeyListener(WebNavBackKeyHandler)
        }

        binding.stateHolder.backView.setOnClickListener(CloseButtonListener(this))
        // The error layout is inflated lazily; its listener gets this WebView once that happens.
        binding.parentState.setOnInflateListener(ErrorViewInflateListener(this, binding.webView))

        loadInitialPage()

        // Covers only the case where the intent named PREMIUM; the profile branch of
        // loadInitialPage loads products itself after its asynchronous response.
        if (premiumViewModel.pageType == WebPageType.PREMIUM) {
            loadPremiumProducts()
        }
    }

    fun loadInitialPage() {
        // requireNotNull throws IllegalArgumentException when no login token exists, so this
        // screen assumes a logged-in user.
        binding.setContentState(premiumViewModel)
        binding.setContent(requireNotNull(LoginManager.token))

        intent.getSerializableExtra(ARG_PAGE_INFO).let {
            // A missing extra and a value that is not a WebPageType are treated the same way: the
            // page type is then decided by the profile. PREMIUM_HISTORY from buildIntent goes
            // straight to setPageType.
            val pageInfo = it as? WebPageType
            if (pageInfo == null) {
                // Bound to the DESTROY lifecycle so the request is dropped when the activity dies;
                // results are observed on the main thread because they update the view model.
                FormatUtils.bindWithEvent(
                    ApiClient.createApi(UserApi::class.java).getMyProfile()
                        .observeOn(SchedulerProvider.main()),
                    lifecycleFor(LifecycleEvent.DESTROY)
                )
                    .subscribe(
                        { response ->
                            response.premium
                            // Cached so getPremiumStatus and startPurchase can read it later;
                            // startPurchase does nothing when no profile is cached.
                            ProfileCache.setProfile(response)

                            // An active subscription gets the detail page and no price query;
                            // otherwise the purchase page is shown and prices are loaded.
                            if (response.premium.activation) {
                                premiumViewModel.setPageType(WebPageType.PREMIUM_DETAIL)
                            } else {
                                premiumViewModel.setPageType(WebPageType.PREMIUM)
                                loadPremiumProducts()
                            }
                        }
                    ) {
                        // Any failure of the profile fetch shows the default error and leaves the
                        // page type unchanged.
                        PremiumViewModel.showErrorDefault(premiumViewModel, null, 1)
                    }
            } else {
                premiumViewModel.setPageType(pageInfo)

            }
        }

        intent.getSerializableExtra(ARG_OPEN_PATH).let {
            openPath = it as? StoreEntrance

            if (openPath == null) {
                // callingActivity is set only when this activity was started for a result, so this
                // fallback credits DIA_STORE only to launches from StoreWebViewActivity that gave
                // no explicit path.
                if (callingActivity?.className == StoreWebViewActivity::class.java.name) {
                    openPath = StoreEntrance.DIA_STORE
                }
            }

            // Logged once for each loadInitialPage call, and only when an entrance is known.
            openPath?.let { path ->
                val properties = JSONObject()
                properties.put("open_path", path.value)
                Amplitude.getInstance().logEvent("premium_store_open", properties)
            }
        }
    }

    private fun loadPremiumProducts() {
        // Chain: server product list, then its product ids, then a Play SkuDetails query, then
        // prices mapped on the main thread, all ended on DESTROY.
        FormatUtils.bindWithEvent(
            ApiClient.createApi(GooglePlayApi::class.java)
                .listGooglePlayPremiumProducts()
                .flatMap { productList ->
                    val skuLists: List<String> =
                        productList.products
                            .map { it.productId }

                    // Every id is queried as a SUBS product, so only subscription SKUs can come
                    // back.
                    val skuDetailsParams = SkuDetailsParams
                        .newBuilder()
                        .setSkusList(skuLists)
                        .setType(BillingClient.SkuType.SUBS)
                        .build()

                    // The mapper is built with the server list so it can pair server product data
                    // with the SkuDetails map returned by Play.
                    billingClient
                        .querySkuDetailsMap(skuDetailsParams)
                        .map(PremiumPriceMapper<Any, Any>(productList) as Function<Map<String, SkuDetails>, List<com.obbetra.bora.ui.store.model.PremiumProductPriceInfo>>)
                }
                .observeOn(SchedulerProvider.main()),
            lifecycleFor(LifecycleEvent.DESTROY)
        )
            .subscribe(
                { response ->
                    premiumViewModel.productPrices = response
                    // The prices are stored before notifying, so the page can read them even when
                    // the notification is skipped because the page is not ready.
                    notifyProductPriceInfoListUpdated()
                },
                { throwable ->
                    val e: Throwable? = throwable
                    // An outdated Google Play services app makes billing unavailable; offer the update dialog.
                    if (e is BillingException && e.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                        // Becomes true only when Play services reports a result other than SUCCESS
                        // and its installed versionCode is at or below the threshold in the
                        // comparison.
                        var showing = false
                        val gApi = GoogleApiAvailability.getInstance()
                        val result = gApi.isGooglePlayServicesAvailable(this)
                        if (result != ConnectionResult.SUCCESS) {
                            // A missing Play services package maps to -1, which also passes the
                            // version check below.
                            val versionCode = try {
                                App.instance.packageManager.getPackageInfo(
                                    "com.google.android.gms",
                                    0
                                ).versionCode
                            } catch (e: PackageManager.NameNotFoundException) {
                                -1
                            }
                            if (versionCode <= 12210000) {
                                // Request code 1 is the same code that onActivityResult checks
                                // before reloading the page.
                                gApi.getErrorDialog(this, result, 1)?.show()
                                showing = true
                            }
                        }
                        // The activity finishes when the dialog was shown, but showError below
                        // still runs for this failure as well.
                        if (showing) { finish() }
                    }
                    // Every failure, including network and server errors, is shown as
                    // BILLING_UNAVAILABLE.
                    premiumViewModel
                        .showError(WebErrorType.BILLING_UNAVAILABLE)
                }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads the page only when the Play services resolution started with request code 1
        // reports RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            binding.webView.reload()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs the WebView's pause and resume with the activity's, so page processing stops while
        // the screen is hidden.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object {
        /**
         * Lets Java callers reach the view model as a static method taking the activity.
         */
        @JvmStatic
        fun getPremiumViewModel(activity: PremiumWebViewActivity): PremiumViewModel = activity.premiumViewModel

        private const val ARG_PAGE_INFO = "page_info"
        private const val ARG_OPEN_PATH = "open_path"

        /**
         * pageInfo is kept only when it is PREMIUM, PREMIUM_DETAIL or PREMIUM_HISTORY; any other
         * value, like null, stores a null extra, so loadInitialPage falls back to the profile
         * fetch.
         */
        fun buildIntent(context: Context, pageInfo: WebPageType? = null, openPath: StoreEntrance? = null): Intent {
            return with(Intent(context, PremiumWebViewActivity::class.java)) {
                putExtra(ARG_PAGE_INFO, pageInfo.takeIf { it == WebPageType.PREMIUM || it == WebPageType.PREMIUM_DETAIL || it == WebPageType.PREMIUM_HISTORY })

                putExtra(ARG_OPEN_PATH, openPath)
            }
        }
    }


    /**
     * Forwards load progress (0 to 100) to the view model, where notifyProductPriceInfoListUpdated
     * requires 100; page titles are ignored.
     */
    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            premiumViewModel.progress.setValue(premiumViewModel, PremiumViewModel.delegatedProperties[2], newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
        }
    }


    /**
     * Strings are escaped with JSONObject.quote, and a null msg prints as null through
     * joinToString. For example, ("sub_a", true) yields
     * javascript:Premium.purchaseFinished("sub_a", true, null).
     */
    private fun sendPurchaseFinished(productId: String, success: Boolean, msg: String? = null) {
        val js = "javascript:Premium.purchaseFinished(" + listOf(JSONObject.quote(productId), success.toString(), msg?.let { JSONObject.quote(it) }).joinToString() + ")"
        binding.webView.loadUrl(js)
    }

    /**
     * Pushes only when the page is fully loaded, shows no error, is not loading and prices exist;
     * otherwise nothing is sent.
     */
    fun notifyProductPriceInfoListUpdated() {
        with(premiumViewModel) {
            if (progress.getValue(this, PremiumViewModel.delegatedProperties[2]) == 100 && error.getValue(this, PremiumViewModel.delegatedProperties[1]) != true
                && loading.getValue(this, PremiumViewModel.delegatedProperties[0]) != true && productPrices.isNotEmpty()) {
                binding.webView.loadUrl("javascript:Premium.productPriceInfoListUpdated()")
            }
        }
    }


    inner class JsBridge : ActivityJsBridge(this@PremiumWebViewActivity) {

        @JavascriptInterface fun getProductPriceInfoListJson(): String {
            // Serializes whatever prices are stored at the moment, which is an empty list before
            // loadPremiumProducts succeeds.
            return JsonMapperHolder.MAPPER.writeValueAsString(premiumViewModel.productPrices)
        }

        /**
         * Does nothing when productId is not among the loaded prices or no profile is cached. The
         * cached SkuDetails feeds both the billing flow and the final revenue item without a
         * second query.
         */
        @JavascriptInterface fun startPurchase(productId: String) {
            premiumViewModel.productPrices.find { it.productId == productId }?.let { productPriceInfo ->

                ProfileCache.getProfile()?.premium?.let { premium ->
                    val observeSkuDetails = billingClient
                        .getSkuDetails(BillingClient.SkuType.SUBS, productId)
                        .cache()
                    (
                        observeSkuDetails
                            .map(SkuDetailsToPurchaseParams)
                            .toObservable()
                            .flatMap {
                                billingClient
                                    .launchBillingFlow(this@PremiumWebViewActivity, it).toObservable()
                            }
                            .flatMap {
                                // After the flow returns, unconsumed subscription purchases are
                                // reported, and then the cached SkuDetails is emitted again for
                                // the success handler.
                                billingRepository.notifyUnconsumedPurchases(billingClient, BillingClient.SkuType.SUBS).andThen(observeSkuDetails).toObservable()
                            }
                            .observeOn(SchedulerProvider.main())).takeUntil(
                        lifecycleFor(LifecycleEvent.DESTROY)
                    )
                        .doOnSubscribe {
                            // Logged when the purchase chain is subscribed; statuses other than
                            // the two shown map to an empty action_type.
                            openPath?.let { path ->
                                val properties = JSONObject()
                                properties.put("open_path", path.value)
                                    .put("product_type", productPriceInfo.type.lowercase(Locale.US))
                                    .put("action_type", when (premium.status) {
                                        "PREMIUM_STATUS_CONFIRMED_INACTIVE" -> "new"
                                        "PREMIUM_STATUS_TEMPORARILY_INACTIVE" -> "renew"
                                        else -> ""
                                    })
                                Amplitude.getInstance().logEvent("premium_purchase_touch", properties)
                            }
                        }
                        .subscribe(
                        { skuDetails ->
                            sendPurchaseFinished(productId, true)
                            // Only STANDARD and LITE products send an Adjust revenue event.
                            val trackingCode = when (productPriceInfo.type) {
                                "STANDARD" -> TrackingCode.PREMIUM_STANDARD_PURCHASE_NET
                                "LITE" -> TrackingCode.PREMIUM_LITE_PURCHASE_NET
                                else -> null
                            }
                            if (trackingCode != null) {
                                // Converts micros to currency units: 4990000 micros gives 4.99.
                                val micros = skuDetails.priceAmountMicros / 1E06
                                val event = AdjustEvent(trackingCode.code)
                                event.setRevenue(micros, skuDetails.priceCurrencyCode)
                                event.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                                event.addPartnerParameter("product_id", skuDetails.sku)
                                Adjust.trackEvent(event)
                            }

                            // Same micros conversion, passed through a string into BigDecimal,
                            // with a quantity of 1.
                            com.appboy.Appboy.getInstance(App.instance).logPurchase(skuDetails.sku,
                                skuDetails.priceCurrencyCode, BigDecimal((skuDetails.priceAmountMicros / 1E06).toString()), 1, null)
                            openPath?.let {
                                AnalyticsEvent.PremiumPurchaseSuccess(it, premium, productPriceInfo).track()
                            }


                            // Reports success to the caller and clears the cached profile so its
                            // premium status is fetched again before the activity finishes.
                            setResult(Activity.RESULT_OK)
                            ProfileCache.clear()
                            finish()

                        },
                        {
                            // The page receives the throwable's toString as the failure message.
                            sendPurchaseFinished(productId, false, it.toString())
                        },
                            {
                                sendPurchaseFinished(productId, false)
                            }

                    )
                }

            }
        }

        @JavascriptInterface fun getPremiumStatus(): String {
            // Falls back to the confirmed-inactive status when no profile is cached.
            return ProfileCache.getProfile()?.premium?.status
                ?: "PREMIUM_STATUS_CONFIRMED_INACTIVE"
        }

        /**
         * Wraps the fetched SkuDetails into the params that launchBillingFlow needs.
         */
        private val SkuDetailsToPurchaseParams: Function<SkuDetails, BillingFlowParams> = Function {
            BillingFlowParams.newBuilder().setSkuDetails(it).build()
        }
    }
}
