/*
 * Handles push token refreshes and incoming data messages. A new token queues
 * FCMRegistrationService with both flags on. onMessageReceived lets the Appboy handler consume its
 * own messages first, then copies the data payload into a Bundle. A series of early returns then
 * drops the message in these cases: the user is logged out, the payload has no type, the app is
 * too old, or the user is inside the live room or chat room the message concerns. Messages that
 * remain get a RankingCategory and a large icon loaded off the main thread. NotificationShower
 * then displays the result on the main scheduler.
 */
package com.obbetra.bora.common.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.data.ProfileImageSource
import app.fcm.FcmBadgeMapper
import app.fcm.FcmErrorLogger
import app.fcm.NotificationHelper
import app.fcm.NotificationShower
import app.fcm.RankingCategory
import app.feature.streams.NotificationStreams
import app.feature.streams.ProfileCache
import app.live.room.LiveRoomRepository2 as LiveRoomRepository
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import androidx.core.graphics.drawable.toBitmap
import com.appboy.AppboyFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obbetra.bora.R
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.MainActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FCMService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        try {
            // Exceptions from enqueueing are swallowed so they never escape the token callback.
            FCMRegistrationService.enqueue(this)
        } catch (ex: Exception) {
            // ignored
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // messages consumed by the appboy handler end here
        if (AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return
        }

        // Every data entry is copied as a string. A payload without a "type" key is dropped at the
        // type check below.
        val bundle = Bundle().apply {
            remoteMessage.data.keys.forEach {
                putString(it, remoteMessage.data[it])
            }
        }

        // This check follows the Appboy handling, so Appboy messages are still consumed while
        // logged out.
        if (!LoginManager.loggedIn) {
            return
        }

        // check app version available
        val type = bundle.getString("type") ?: return
        // A missing value counts as 0, which turns the version check off. For example, "120" with
        // versionCode 118 drops the message.
        val minAndroidVersion = bundle.getString("minAndroidVersion")?.toInt() ?: 0
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // longVersionCode exists only from API 28, so older devices widen the int versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        if (minAndroidVersion > 0 && versionCode < minAndroidVersion) {
            return
        }

        // Update unread cache
        if (type == "ChatMessageReceivedFcmEvent" && !NotificationHelper.isCurrentChatRoom(bundle)) {
            NotificationStreams.newChatMessageFlag.edit { true }
        } else {
            // Every other type reaches this branch, including chat messages for the open room. The
            // flags change before the suppression checks below, so they are updated even when no
            // notification is shown.
            NotificationStreams.newNotificationFlag.clear()
            ProfileCache.clear()
            if (type == "TeamActivityAddedFcmEvent") {
                NotificationStreams.unconfirmedNotificationFlag.clear()
            }
        }

        // If live room is entered, do not show push notification.
        if (LiveRoomRepository.enteredRoomCache.values.contains(true)) {
            // Only these four fan board types are suppressed, and only while any room in
            // enteredRoomCache is marked true.
            if (type == "FanBoardFollowingNewPostFcmEvent"
                || type == "FanBoardNewCommentFcmEvent"
                || type == "FanBoardNewCommentOnCommentedPostFcmEvent"
                || type == "FanBoardNewPostFcmEvent") {
                return
            }
        }

        // If a chat room is now entered, do not show push notification.
        if (type == "ChatMessageReceivedFcmEvent" && NotificationHelper.isCurrentChatRoom(bundle)) {
            return
        }

        val intent = Intent(this, MainActivity::class.java)
        // For the premium inactive event, flags, deep link and the "nt" extra are set only when
        // platform is "ANDROID". Otherwise MainActivity is opened with a bare intent.
        if ("PremiumTemporarilyInactiveFcmEvent" != type || "ANDROID" == bundle.getString("platform")) {
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // A missing deepLink leaves the intent data null.
            intent.data = bundle.getString("deepLink")?.run(Uri::parse)
            intent.putExtra("nt", type)
        }

        // The id decides which notifications replace each other. Live room starts hash hakunaId,
        // so repeats for the same host collapse into one. The welcome event always uses 1. Other
        // types hash the body, so identical bodies collapse. A missing value gives id 0.
        val uniqueNotificationId = when (type) {
            "FollowingHostLiveRoomStartedFcmEvent" -> {
                bundle.getString("hakunaId")?.hashCode() ?: 0
            }
            "FollowingHostPrivateLiveRoomStartedFcmEvent" -> {
                bundle.getString("hakunaId")?.hashCode() ?: 0
            }
            "WelcomeFreeDiamondFcmEvent" -> 1
            else -> bundle.getString("body")?.hashCode() ?: 0
        }

        // PendingIntents match by request code and Intent.filterEquals, which includes the data
        // URI. Two notifications with the same deep link therefore share one PendingIntent, and
        // FLAG_UPDATE_CURRENT overwrites its extras. A non-numeric badge_count becomes null.
        val rankingCategory = RankingCategory(
            notificationId = uniqueNotificationId,
            priority = NotificationCompat.PRIORITY_HIGH,
            iconUrl = bundle.getString("iconUrl"),
            title = bundle.getString("title").orEmpty(),
            body = bundle.getString("body").orEmpty(),
            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT),
            badgeCount = bundle.getString("badge_count")?.toIntOrNull()
        )

        // Show push notification.
        rankingCategory.let { nc ->
            val iconUrl = nc.iconUrl

            // The platform large-icon size is used for both the default icon and the downloaded
            // one.
            val targetWidth = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
            val targetHeight = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)

            // A null or empty URL builds the launcher icon immediately on the calling thread.
            val loadObservable = if (iconUrl.isNullOrEmpty()) {
                Single.just(loadDefaultIcon(this, targetWidth, targetHeight))
            } else {
                Single.create(ProfileImageSource(iconUrl, targetWidth, targetHeight, this, true, null))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
            }
            // A load that fails or takes longer than 3 seconds is replaced by the bitmap
            // FcmBadgeMapper returns. Subscription errors go to FcmErrorLogger.
            loadObservable
                .timeout(3L, TimeUnit.SECONDS, Schedulers.io())
                .onErrorReturn(FcmBadgeMapper<Throwable, Bitmap>(this, this, targetWidth, targetHeight) as io.reactivex.functions.Function<Throwable, Bitmap>)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(NotificationShower(nc, this, this), FcmErrorLogger.INSTANCE)
        }
    }

    fun loadDefaultIcon(context: Context, targetWidth: Int, targetHeight: Int): Bitmap {
        // The non-null assertion throws if the drawable cannot be resolved.
        val largeDemoIcon = context.getDrawable(R.mipmap.ic_launcher)!!.toBitmap(targetWidth, targetHeight)
        return largeDemoIcon
    }

    /**
     * The large icon is center-cropped to a square of the shorter side, so 200x120 becomes
     * 120x120. The lights blink 2000 ms on and 2000 ms off.
     */
    fun buildNotification(context: Context,
                          demoBitmap: Bitmap,
                          rankingCategory: RankingCategory): Notification = NotificationCompat.Builder(context,
        rankingCategory.channelId)
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(rankingCategory.priority)
        .setContentTitle(rankingCategory.title)
        .setSmallIcon(R.mipmap.ic_status)
        .setLargeIcon(ThumbnailUtils.extractThumbnail(demoBitmap,
            Math.min(demoBitmap.width, demoBitmap.height),
            Math.min(demoBitmap.width, demoBitmap.height)))
        .setStyle(NotificationCompat.BigTextStyle().bigText(rankingCategory.body))
        .setVibrate(NotificationHelper.vibratePattern)
        .setLights(NotificationHelper.defaultColor, 2000, 2000)
        .setContentText(rankingCategory.body)
        .setContentIntent(rankingCategory.contentIntent)
        .setAutoCancel(true)
        .build()
}
