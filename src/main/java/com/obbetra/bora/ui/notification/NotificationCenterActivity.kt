package com.obbetra.bora.ui.notification

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import com.obbetra.bora.app.activity.ContentViewBindingInitializer
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.AnalyticsTracker
import com.obbetra.bora.common.event.NewNotificationEvent
import app.feature.streams.NotificationStreams
import app.fcm.NotificationHelper
import app.data.PagedScrollPrefetcher
import com.obbetra.bora.databinding.ActivityNotificationCenterBinding
import app.deeplink.DeepLink
import com.obbetra.bora.ui.team.TeamActivity
import com.obbetra.bora.util.rx.lifecycle.LifecycleEvent
import com.obbetra.bora.util.rx.scheduler.SchedulerProvider
import unnamed.ThrowableLogConsumer

class NotificationCenterActivity : BaseInjectActivity() {

    val binding by lazy(ContentViewBindingInitializer<ActivityNotificationCenterBinding>(
            this, R.layout.activity_notification_center))

    /**
     * Runs on every onCreate, including recreation after rotation.
     */
    fun clearNewNotificationFlag() {
        NotificationStreams.newNotification.post(NewNotificationEvent(false))
    }

    fun handleDeepLink(uri: Uri) {
        // Links DeepLink.parse cannot read are ignored.
        val event = DeepLink.parse(uri, this) ?: return
        when (event) {
            is DeepLink.Dialog ->
                j.h.a.d.f.n.t.b.F1(this, 0, NotificationDialogAction(event, this, uri), 1)
            is DeepLink.Team -> {
                // The team intent is produced asynchronously. The subscription ends on DESTROY,
                // and the start runs on the main thread.
                val teamId = event.teamId
                j.h.a.d.f.n.t.b.U1(TeamActivity.observeStartIntent(this, teamId), lifecycle(LifecycleEvent.DESTROY))
                        .observeOn(SchedulerProvider.main())
                        .subscribe(NotificationStartActivityConsumer(this), TeamIntentErrorConsumer(this))
            }
            is DeepLink.Premium ->
                j.h.a.d.f.n.t.b.S1(event.observePremiumIntent(this).observeOn(SchedulerProvider.main()),
                        lifecycle(LifecycleEvent.DESTROY))
                        .subscribe(NotificationIntentConsumer(this, uri), DeepLinkErrorConsumer)
            is DeepLink.Internal -> startActivity(event.intent)
            else -> {
                try {
                    // Any other link goes to whichever app handles ACTION_VIEW for it.
                    startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    // No app handles the link; open the store page instead
                    startActivity(Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName")))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One fetcher feeds refresh, list, empty state and paging. Swapping an instance for any of
        // them would split these from the shown list.
        val fetcher = NotificationListCall()

        binding.refreshLayout
                .setOnRefreshListener(NotificationRefreshListener(this, fetcher))

        val adapter = NotificationAdapter(NotificationItemClickListener(this))

        binding.setPageModel(adapter)

        fetcher.observeList()
                .observeOn(SchedulerProvider.main())
                .takeUntil(lifecycle(LifecycleEvent.DESTROY))
                .subscribe(NotificationListConsumer(adapter),
                        ThrowableLogConsumer.NOTIFICATION_LIST)

        fetcher.observeState()
                .observeOn(SchedulerProvider.main())
                .takeUntil(lifecycle(LifecycleEvent.DESTROY))
                .subscribe(NotificationEmptyConsumer(this),
                        ThrowableLogConsumer.NOTIFICATION_STATE)

        binding.notificationList
                .addItemDecoration(NotificationDividerFilter(this, this, 1))

        binding.titleLayout.backButton
                .setOnClickListener(NotificationBackClickListener(this))

        val prefetcher = PagedScrollPrefetcher(fetcher)

        binding.notificationList
                .addOnScrollListener(prefetcher.scrollListener)

        clearNewNotificationFlag()

        // Tracked per onCreate, so a recreated screen counts as a new entry.
        AnalyticsTracker.instance.track(AnalyticsEvent.ENTER_NOTI_CENTER)
    }

    public override fun onResume() {
        super.onResume()
        // cancelAll removes every notification this app has posted. Together with the badge reset,
        // this runs each time the screen returns to the foreground.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        NotificationHelper.updateBadgeCount(this, 0)
    }

    companion object
}
