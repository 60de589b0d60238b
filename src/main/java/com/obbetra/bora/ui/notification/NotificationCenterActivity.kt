/*
 * Shows a notification list. One NotificationListCall feeds the list adapter and the empty-state
 * consumer, is refreshed by pull-to-refresh and is paged further by a scroll prefetcher. Creating
 * the screen clears the new-notification flag and logs an analytics event, and every resume
 * cancels all of the app's shown notifications and sets the badge count to 0. handleDeepLink
 * routes a URI by its DeepLink kind to a dialog, a team screen, a resolved intent or a plain view
 * intent.
 */
package com.obbetra.bora.ui.notification

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.activity.InjectorProvider
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import com.obbetra.bora.common.login.LoginManager
import app.notification.NotificationAdapter
import app.notification.NotificationBackClickListener
import app.notification.NotificationDialogAction
import app.notification.NotificationDividerFilter
import app.notification.NotificationEmptyConsumer
import app.notification.NotificationErrorConsumer
import app.notification.NotificationErrorIgnoreConsumer
import app.notification.NotificationIntentConsumer
import app.notification.NotificationItemClickListener
import app.notification.NotificationListCall
import app.notification.NotificationListConsumer
import app.notification.NotificationRefreshListener
import app.notification.NotificationStartActivityConsumer
import shared.helper.android.data.format.common.util.FormatUtils
import app.feature.streams.NotificationStreams
import app.fcm.NotificationHelper
import app.data.PagedScrollPrefetcher
import app.ui.binding.MyPageLayoutBinding as ActivityNotificationCenterBinding
import app.deeplink.DeepLink
import com.obbetra.bora.ui.team.TeamActivity
import app.ui.lifecycle.model.LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import unnamed.ThrowableLogConsumer

class NotificationCenterActivity : BaseInjectActivity() {

    /**
     * Resolved on first access through InjectorProvider, which is cast to a function returning the
     * binding type.
     */
    val binding by lazy(InjectorProvider(
            this, R.layout.activity_notification_center) as () -> ActivityNotificationCenterBinding)

    fun clearNewNotificationFlag() {
        // Writes false whatever the flag held before.
        NotificationStreams.newNotificationFlag.edit { false }
    }

    fun handleDeepLink(uri: Uri) {
        // A URI that DeepLink cannot resolve is ignored.
        val event = DeepLink.fromUri(uri, this) ?: return
        // Fragment links act only when logged in and are otherwise ignored; the premium branch
        // stops at the first DESTROY event and ignores its errors.
        when (event) {
            is DeepLink.FragmentDeepLink ->
                if (LoginManager.loggedIn) NotificationDialogAction(event, this, uri).invoke(this)
            is DeepLink.TeamDeepLink -> {
                val teamId = event.teamId
                // Bound to the DESTROY event; the result is handled on the main thread, and
                // failures go to NotificationErrorConsumer.
                FormatUtils.bindWithEvent(TeamActivity.openFromTeamId(this, teamId), lifecycleFor(LifecycleEvent.DESTROY))
                        .observeOn(SchedulerProvider.main())
                        .subscribe(NotificationStartActivityConsumer<Any>(this), NotificationErrorConsumer<Any>(this))
            }
            is DeepLink.PremiumDeepLink ->
                event.resolveIntent(this).observeOn(SchedulerProvider.main())
                        .takeUntil(lifecycleFor(LifecycleEvent.DESTROY).firstElement())
                        .subscribe(NotificationIntentConsumer<Any>(this, uri), NotificationErrorIgnoreConsumer.INSTANCE)
            is DeepLink.IntentDeepLink -> startActivity(event.intent)
            else -> {
                try {
                    // Any other link is offered to whatever app views it, and the catches below
                    // keep a missing handler from crashing the screen.
                    startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    // No app handles the link; open the store page instead
                    try {
                        startActivity(Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=$packageName")))
                    } catch (e2: ActivityNotFoundException) {
                        // No store app either; the link is dropped.
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same fetcher is shared by the refresh listener, both subscriptions and the
        // prefetcher, so refresh and paging act on one list.
        val fetcher = NotificationListCall()

        binding.refreshLayout
                .setOnRefreshListener(NotificationRefreshListener(this, fetcher))

        val adapter = NotificationAdapter(NotificationItemClickListener(this))

        binding.setPageModel(adapter)

        fetcher.observeList()
                .observeOn(SchedulerProvider.main())
                .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe(NotificationListConsumer<Any>(adapter),
                        ThrowableLogConsumer.zeroArg)

        // State changes go to NotificationEmptyConsumer, and errors on both streams are only
        // logged.
        fetcher.observeState()
                .observeOn(SchedulerProvider.main())
                .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe(NotificationEmptyConsumer<Any>(this),
                        ThrowableLogConsumer.oneArg)

        binding.recyclerView
                .addItemDecoration(NotificationDividerFilter(this, this, 1))

        binding.titleLayout.backView
                .setOnClickListener(NotificationBackClickListener(this))

        val prefetcher = PagedScrollPrefetcher(fetcher)

        binding.recyclerView
                .addOnScrollListener(prefetcher.scrollListener)

        // Runs on every creation, including recreation, so the flag is cleared whenever the screen
        // is built.
        clearNewNotificationFlag()

        EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.ENTER_NOTI_CENTER)
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume rather than only at creation, so notifications that arrived while
        // the screen was in the background are cleared on return, and the badge is reset to 0.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        NotificationHelper.updateBadgeCount(this, 0)
    }

    companion object
}
