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
import com.obbetra.bora.rx.lifecycle.signal.LifecycleEvent
import com.obbetra.bora.ui.ranking.RankingTarget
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
         * canonicalName is null only for local or anonymous classes. For this named class it is
         * non-null, so requireNotNull cannot fail.
         */
        val CLASS_NAME: String = requireNotNull(MyPageFragment::class.java.canonicalName)
    }

    private lateinit var binding: RoomDetailBinding
    private val viewModel: MyPageViewModel by viewModels()

    /**
     * Runs after onCreateView, so the lateinit binding is already set here. Touching it before
     * onCreateView would throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { activity ->
            val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            viewModel.versionName = versionName
        }
        // sessionModel is only assigned when the parent supplies a listener. Otherwise the binding
        // keeps its default.
        getParentInterface(InsetsProvider::class.java).getInsetsListener()?.let {
            binding.sessionModel = it
        }

        binding.lastText.setOnClickListener {
            openStoreWebView()
        }

        binding.startAtText.setOnClickListener {
            showRankingDialog()
        }
        binding.offerText.setOnClickListener {
            requestPermission()
        }

        binding.premiumContainer.setOnClickListener(LambdaClickListener({
            onPremiumClicked()
        }, 500L, 500L))

        binding.myLevel.setOnClickListener(LambdaClickListener({
            viewModel.onMyLevelClicked()
        }, 500L, 500L))
        binding.team.setOnClickListener(LambdaClickListener({
            viewModel.onTeamClicked()
        }, 500L, 500L))

        binding.listItemLayout.setOnClickListener {
            openItemStoreOne()
        }

        binding.cardLayout.setOnClickListener {
            openItemStoreTwo()
        }

        binding.noteText.setOnClickListener {
            openStoreDefault()
        }

        binding.referral.setOnClickListener(LambdaClickListener({
            viewModel.onReferralClicked()
        }, 500L, 500L))

        binding.footerLayout.setOnClickListener {
            viewModel.onFooterClicked()
        }

        binding.settingsLayout.setOnClickListener {
            viewModel.onSettingsClicked()
        }

        binding.headerText.setOnClickListener {
            // The target is read when the click happens, not when the listener is set, so later
            // changes in the view model are picked up.
            onRankingClicked(viewModel.rankingTarget)
        }

        binding.subtitleText.setOnClickListener {
            viewModel.onSubtitleClicked()
        }

        binding.listItemSubtitle.setOnClickListener {
            viewModel.onListItemSubtitleClicked()
        }

        binding.noticeButton.setOnClickListener {
            viewModel.onNoticeClicked()
        }

        binding.helpButton.setOnClickListener {
            viewModel.onHelpClicked()
        }

        binding.termsButton.setOnClickListener {
            viewModel.onTermsClicked()
        }

        binding.giftBox.setOnClickListener(LambdaClickListener({
            openItemStoreThree()
        }, 500L, 500L))

        binding.eventButton.setOnClickListener {
            viewModel.onEventClicked()
        }

        binding.contactButton.setOnClickListener {
            viewModel.onContactClicked()
        }

        binding.privacyButton.setOnClickListener {
            viewModel.onPrivacyClicked()
        }

        binding.licenseButton.setOnClickListener {
            viewModel.onLicenseClicked()
        }

        binding.preferences.setOnClickListener(LambdaClickListener({
            viewModel.onPreferencesClicked()
        }, 500L, 500L))

        binding.logoutButton.setOnClickListener {
            showLogoutDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_page, container, false)
        binding.detailModel = viewModel
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Refreshes the cached profile each time the fragment is shown again. onHiddenChanged
            // is not called when the fragment is first added.
            ProfileCache.clear()
        }
    }

    private fun onPremiumClicked() {
        val event = AnalyticsEvent.PREMIUM_MYPAGE_TOUCH
        // Returns before any analytics is logged when the fragment is detached, so a click then
        // records nothing.
        val context = context ?: return
        val profile = ProfileCache.getProfile()
        val premium = profile?.premium
        // Only the temporarily inactive status takes the asynchronous path. Active and confirmed
        // inactive open the premium page right away. A null profile, a null premium or any other
        // status string opens the same page but logs no touch event.
        if (premium?.status == "PREMIUM_STATUS_TEMPORARILY_INACTIVE") {
            EventLogger.logEventWithParams(event, PremiumStatusType.TEMP_INACTIVE)
            j.h.a.d.f.n.t.b.S1(
                j.h.a.d.f.n.t.b.n1(premium, context)
                    .observeOn(AndroidSchedulers.mainThread()),
                getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
            ).subscribe({ startActivity(it) }, { })
        } else if (premium?.status == "PREMIUM_STATUS_ACTIVE") {
            EventLogger.logEventWithParams(event, PremiumStatusType.ACTIVE)
            startActivity(PremiumWebViewActivity.buildIntent(context, source = StoreEntrance.MY_PAGE))
        } else if (premium?.status == "PREMIUM_STATUS_CONFIRMED_INACTIVE") {
            EventLogger.logEventWithParams(event, PremiumStatusType.CONFIRMED_INACTIVE)
            startActivity(PremiumWebViewActivity.buildIntent(context, source = StoreEntrance.MY_PAGE))
        } else {
            startActivity(PremiumWebViewActivity.buildIntent(context, source = StoreEntrance.MY_PAGE))
        }
    }

    private fun onRankingClicked(target: RankingTarget) {
        EventLogger.logEventWithParams(
            AnalyticsEvent.RANKING_BUTTON_TOUCH,
            RankingPageEntranceType.MY_PAGE
        )
        // The ranking event is logged even when the activity is gone and nothing opens.
        activity?.let { activity ->
            j.h.a.d.f.n.t.b.F1(activity, 0, { viewModel.openRanking(target) }, 1)
        }
    }

    private fun requestPermission() {
        activity?.let { activity ->
            j.h.a.d.f.n.t.b.F1(activity, 0, { viewModel.requestPermission() }, 1)
        }
    }

    private fun showRankingDialog() {
        activity?.let { activity ->
            j.h.a.d.f.n.t.b.F1(activity, 0, { viewModel.showRankingDialog() }, 1)
        }
    }

    private fun openStoreDefault() {
        activity?.let {
            it.startActivity(StoreWebViewActivity.newStarWalletIntent(it))
        }
    }

    private fun openStoreWebView() {
        activity?.let {
            it.startActivity(StoreWebViewActivity.newDiamondStoreIntent(it, PurchaseEntrance.MY_PAGE))
        }
    }

    private fun openItemStoreOne(){
        activity?.let {
            it.startActivity(ItemStoreWebViewActivity.newInventoryIntent(it))
        }
    }

    private fun openItemStoreTwo(){
        activity?.let {
            it.startActivity(ItemStoreWebViewActivity.newItemStoreIntent(it))
        }
    }

    private fun openItemStoreThree(){
        activity?.let {
            it.startActivity(ItemStoreWebViewActivity.newGiftBoxIntent(it))
        }
    }

    private fun showLogoutDialog() {
        context?.let { context ->
            val message = getString(R.string.confirm_logout)
            j.h.a.d.f.n.t.b.S1(
                Dialogs.confirm(context, message)
                    .filter { it }
                    .flatMap { viewModel.logout(context) }
                    .observeOn(AndroidSchedulers.mainThread()),
                getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
            ).subscribe(
                {
                    Toast.makeText(context, R.string.msg_successfully_logout, Toast.LENGTH_SHORT).show()
                    // Closes the host activity after a successful logout. If the fragment is
                    // already detached, only the toast is shown.
                    activity?.finish()
                },
                { Toast.makeText(context, R.string.msg_failed_logout, Toast.LENGTH_SHORT).show() },
                { }
            )
        }
    }

}
