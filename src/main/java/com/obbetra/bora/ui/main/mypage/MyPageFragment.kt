/*
 * Shows the "my page" screen: onCreateView inflates the data-binding layout and attaches the view
 * model, and onActivityCreated, which must come after it because it uses the binding, wires each
 * view's click to one of this fragment's public methods through listener and handler objects. A
 * premium tap picks its destination from the premium status of the cached profile. Logout runs a
 * confirm dialog, then the logout mapper, then shows the result on the main thread, tied to the
 * view's DESTROY_VIEW signal. The store, settings and dialog methods do nothing when the fragment
 * has no activity.
 */
package com.obbetra.bora.ui.main.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import app.feature.streams.ProfileCache
import app.analytics.live.PurchaseEntrance
import app.analytics.live.StoreEntrance
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import com.obbetra.bora.common.analysis.firebase.parameters.PremiumStatusType
import com.obbetra.bora.common.analysis.firebase.parameters.RankingPageEntranceType
import app.ui.binding.RoomDetailBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.profile.premium.PremiumProfileViewModel as MyPageViewModel
import app.profile.premium.*
import app.login.UrlBuilder
import shared.helper.android.data.format.common.util.FormatUtils
import unnamed.MyPageClickHandler
import unnamed.MyPageClickListener
import io.reactivex.Maybe
import com.obbetra.bora.ui.store.ItemStoreWebViewActivity
import com.obbetra.bora.ui.store.PremiumWebViewActivity
import com.obbetra.bora.ui.store.StoreWebViewActivity
import app.dialog.Dialogs
import app.activity.InsetsProvider
import app.activity.LambdaClickListener
import io.reactivex.android.schedulers.AndroidSchedulers

class MyPageFragment : BaseInjectFragment() {

    companion object {
        /**
         * canonicalName is null only for anonymous or local classes, so requireNotNull succeeds
         * for this top-level class.
         */
        val CLASS_NAME: String = requireNotNull(MyPageFragment::class.java.canonicalName)
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RoomDetailBinding
    val viewModel: MyPageViewModel by injectViewModels()

    /**
     * Runs after onCreateView, so binding is already set when the listeners below are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The version name of this app's own package is handed to the view model for display.
        activity?.let { activity ->
            val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            viewModel.setVersion(versionName)
        }
        // The insets listener is optional; when the parent supplies none, the binding's session
        // model is left as it is.
        getParentInterface(InsetsProvider::class.java).getInsetsListener()?.let {
            binding.setSessionModel(it)
        }

        // profile_edit, premium_container, item_store, inventory, my_level, team
        binding.listItemSubtitle.setOnClickListener(MyPageClickListener(2, this))
        // A tap on the premium row goes through onPremiumClicked, which chooses the page from the
        // cached premium status.
        binding.listItemLayout.setOnClickListener(LambdaClickListener({
            onPremiumClicked()
        }, 500L, 500L))
        binding.bodyText.setOnClickListener(ItemShopClickListener(this))
        binding.bodyLayout.setOnClickListener(ItemStoreClickListener(this))
        binding.cardLayout.setOnClickListener(LambdaClickListener(MyPageClickHandler(3, this), 500L, 500L))
        binding.settingsLayout.setOnClickListener(LambdaClickListener(MyPageClickHandler(4, this), 500L, 500L))

        // fan_board, fan_ranking, follower, following, star_wallet, diamond_store
        binding.roleText.setOnClickListener(FanBoardClickListener(this))
        binding.timeText.setOnClickListener(FanRankingClickListener(this))
        binding.badgeLayout.setOnClickListener(MyPageClickListener(11, this))
        binding.footerLayout.setOnClickListener(MyPageClickListener(0, this))
        binding.rankLayout.setOnClickListener(OpenStoreDefaultClickListener(this))
        binding.actionRow.setOnClickListener(StoreWebViewClickListener(this))

        // preferences, blocked_list, help, legal, feedback, hakuna_id, logout
        binding.cardSubtitle.setOnClickListener(LambdaClickListener(MyPageClickHandler(1, this), 500L, 500L))
        binding.subtitleText.setOnClickListener(MyPageClickListener(3, this))
        binding.headerText.setOnClickListener(MyPageClickListener(4, this))
        binding.hintText.setOnClickListener(MyPageClickListener(5, this))
        binding.stateText.setOnClickListener(MyPageClickListener(6, this))
        binding.headerLayout.setOnClickListener(MyPageClickListener(1, this))
        // star and diamond ranking
        binding.rankText.setOnClickListener(MyPageClickListener(8, this))
        binding.countText.setOnClickListener(MyPageClickListener(9, this))
        // profile_name is looked up by id, and the call is null-safe, so a layout without that
        // view gets no listener and no crash.
        binding.root.findViewById<View>(R.id.profile_name)?.setOnClickListener(LambdaClickListener(MyPageClickHandler(0, this), 500L, 500L))
        // A plain lambda without the LambdaClickListener wrapper the other lambda handlers use.
        binding.noteText.setOnClickListener {
            showLogoutDialog()
        }
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_page, container, false)
        // Binding the view model lets the layout's expressions read from it directly.
        binding.setDetailModel(viewModel)
        return binding.root
    }

    /**
     * The shared profile cache is cleared each time the fragment becomes visible again, never when
     * it is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ProfileCache.clear()
        }
    }

    fun onPremiumClicked() {
        val event = AnalyticsEvent.PREMIUM_MYPAGE_TOUCH
        // Returns without action when the fragment is not attached to a context.
        val context = context ?: return
        val profile = ProfileCache.getProfile()
        // With no cached profile or no premium, status is null, none of the three strings match,
        // and the else branch opens the premium page without logging an event.
        val premium = profile?.premium
        // For a temporarily inactive status, the intent targets the Play Store subscription page
        // with this app's package name as the query. It is delivered through a Maybe passed to
        // bindUntil with the DESTROY_VIEW signal, and its error consumer ignores any error.
        if (premium?.status == "PREMIUM_STATUS_TEMPORARILY_INACTIVE") {
            EventLogger.INSTANCE.logEventWithParams(event, PremiumStatusType.TEMP_INACTIVE)
            FormatUtils.bindUntil(
                // On hold: the store's subscription page, where the payment can be fixed.
                Maybe.just(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.packageName)))
                    .observeOn(AndroidSchedulers.mainThread()),
                getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
            ).subscribe({ startActivity(it) }, { })
        } else if (premium?.status == "PREMIUM_STATUS_ACTIVE") {
            // Active and confirmed-inactive log different parameters but open the same premium
            // page with the MY_PAGE entrance.
            EventLogger.INSTANCE.logEventWithParams(event, PremiumStatusType.ACTIVE)
            startActivity(PremiumWebViewActivity.buildIntent(context, openPath = StoreEntrance.MY_PAGE))
        } else if (premium?.status == "PREMIUM_STATUS_CONFIRMED_INACTIVE") {
            EventLogger.INSTANCE.logEventWithParams(event, PremiumStatusType.CONFIRMED_INACTIVE)
            startActivity(PremiumWebViewActivity.buildIntent(context, openPath = StoreEntrance.MY_PAGE))
        } else {
            // Unknown or missing status: the same page is opened, but no analytics event is
            // logged.
            startActivity(PremiumWebViewActivity.buildIntent(context, openPath = StoreEntrance.MY_PAGE))
        }
    }

    /**
     * Like showLevelPage and openWebPage, this hands the activity and an invoker built on this
     * fragment to FormatUtils.runWithActivity.
     */
    fun showRankingDialog() {
        activity?.let { activity ->
            FormatUtils.runWithActivity(activity, FanRankingDialogInvoker(this))
        }
    }

    fun showLevelPage() {
        activity?.let { activity ->
            FormatUtils.runWithActivity(activity, LevelStatusDialogInvoker(this))
        }
    }

    fun openWebPage(url: UrlBuilder) {
        activity?.let { activity ->
            FormatUtils.runWithActivity(activity, WebPageDialogInvoker(this, url))
        }
    }

    /**
     * Starts PreferencesActivity, using the host activity as the context.
     */
    fun openSettings() {
        activity?.let {
            it.startActivity(android.content.Intent(it, com.obbetra.bora.ui.preferences.PreferencesActivity::class.java))
        }
    }

    /**
     * Opens the star wallet; openStoreWebView below opens the diamond store with the MY_PAGE
     * purchase entrance.
     */
    fun openStoreDefault() {
        activity?.let {
            it.startActivity(StoreWebViewActivity.createStarWalletIntent(it))
        }
    }

    fun openStoreWebView() {
        activity?.let {
            it.startActivity(StoreWebViewActivity.createDiamondStoreIntent(it, PurchaseEntrance.MY_PAGE))
        }
    }

    /**
     * Judging by the intent factories called, openItemStoreOne opens the inventory,
     * openItemStoreTwo the item store and openItemStoreThree the gift box.
     */
    fun openItemStoreOne(){
        activity?.let {
            it.startActivity(ItemStoreWebViewActivity.newInventoryIntent(it))
        }
    }

    fun openItemStoreTwo(){
        activity?.let {
            it.startActivity(ItemStoreWebViewActivity.newItemStoreIntent(it))
        }
    }

    fun openItemStoreThree(){
        activity?.let {
            it.startActivity(ItemStoreWebViewActivity.newGiftBoxIntent(it))
        }
    }

    /**
     * The confirm dialog emits a boolean. filter drops false, so a cancel leaves the Maybe empty
     * and only the empty completion lambda runs. True is flat-mapped through
     * LogoutWithProgressMapper, and an error anywhere in the chain shows the failure toast.
     */
    private fun showLogoutDialog() {
        context?.let { context ->
            val message = getString(R.string.confirm_logout)
            // Tied to the DESTROY_VIEW signal, the same way as the subscription-page intent in
            // onPremiumClicked.
            FormatUtils.bindUntil(
                Dialogs.confirm(context, message, null, true, getString(android.R.string.ok), getString(android.R.string.cancel))
                    .filter { it }
                    .flatMap(LogoutWithProgressMapper<Any, Any>(context, this))
                    .observeOn(AndroidSchedulers.mainThread()),
                getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
            ).subscribe(
                {
                    // Uses the context captured when the dialog opened, not the current one, so
                    // the toast does not depend on the fragment still being attached.
                    Toast.makeText(context, R.string.msg_successfully_logout, Toast.LENGTH_SHORT).show()
                    // Starts MainActivity again after a successful logout. If the fragment is
                    // already detached, only the toast is shown.
                    activity?.let { LogoutSuccessConsumer<Any>(it, this).accept(it) }
                },
                { Toast.makeText(context, R.string.msg_failed_logout, Toast.LENGTH_SHORT).show() },
                { }
            )
        }
    }

}
