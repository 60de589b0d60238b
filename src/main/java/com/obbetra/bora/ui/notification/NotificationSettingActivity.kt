/*
 * Lets the user switch notification options. The view model holds the enabled option set and the
 * system state, and the repository's loader stream is watched from onCreate. Toggling an option
 * sends an update to NotificationApi and records it in NotificationSettingRepository only on
 * success. The exception is switching on type 10001 while system notifications are off, which
 * opens the system's app notification settings instead. onResume recomputes the system state each
 * time, and setEventPushAllowed writes a custom attribute on the Appboy user.
 */
package com.obbetra.bora.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.galtedor.bora.api.client.model.NotificationToggleOptionUpdateRequest
import com.galtedor.bora.api.client.service.NotificationApi
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.activity.ActivityLauncher
import app.api.ApiClient
import app.notification.NotificationSettingListener
import app.notification.NotificationSettingRepository
import app.notification.NotificationSettingsCheckConsumer
import app.notification.NotificationSettingsViewModel as NotificationSettingViewModel
import app.notification.SettingsBackClickListener
import app.ui.binding.NotificationSettingBinding2 as ActivityNotificationSettingBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import shared.helper.android.data.format.common.util.FormatUtils
import io.reactivex.Completable
import io.reactivex.CompletableSource
import unnamed.ViewModelFactoryProvider
import unnamed.ViewModelStoreLookup

class NotificationSettingActivity : BaseInjectActivity() {

    val viewModel: NotificationSettingViewModel
        by ViewModelLazy(NotificationSettingViewModel::class, ViewModelStoreLookup(35, this), ViewModelFactoryProvider(0, this))

    /**
     * Set in onCreate; updateOption's doOnEvent uses it, so toggles must come after onCreate.
     */
    private lateinit var binding: ActivityNotificationSettingBinding

    fun updateOption(type: Int) {
        // The new value inverts current membership: if enabledOptions holds 3, updateOption(3)
        // sends enabled = false; otherwise it sends true.
        val enabled = !viewModel.enabledOptions.contains(type)
        // Option 10001 is not sent to the server while system notifications are off; the system settings are opened instead
        if (type == 10001 && enabled && !viewModel.notificationsEnabled) {
            val intent = Intent()
            // Both branches use the same action; only the extras naming the package differ by API
            // level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            // Tied to the DESTROY event; the result and any error are ignored, and the option is
            // not changed here.
            FormatUtils.bindWithEvent(
                    ActivityLauncher.startForResult(ActivityLauncher.create(this), intent, null, null, 6).observeOn(SchedulerProvider.main()),
                    lifecycleFor(LifecycleEvent.DESTROY))
                    .subscribe({ }, { })
        } else {
            // Whichever completes first wins: the update request or the activity's event
            val sources = arrayOf<CompletableSource>(
                    ApiClient.createApi(NotificationApi::class.java)
                            .updateNotificationToggleOption(NotificationToggleOptionUpdateRequest(type, enabled)),
                    lifecycleFor(LifecycleEvent.DESTROY).ignoreElements())
            // doOnEvent redraws the bindings on success and on error alike, so the switch is
            // redrawn from current state even when the request fails.
            val completable = Completable.ambArray(*sources)
                    .observeOn(SchedulerProvider.main())
                    .doOnEvent { binding.invalidateAll() }
            // The repository is updated only on success; errors are swallowed after the redraw.
            FormatUtils.bindUntil(completable, lifecycleFor(LifecycleEvent.DESTROY))
                    .subscribe({ NotificationSettingRepository.updateOption(type, enabled) }, { })
        }
    }

    fun setEventPushAllowed(allowed: Boolean) {
        val tracker = com.appboy.Appboy.getInstance(this)
        val user = tracker.currentUser
        // With no current user the attribute is skipped, but a flush is still requested.
        user?.setCustomUserAttribute("allow_event_push", allowed)
        tracker.requestImmediateDataFlush()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting)
        binding.setViewModel(viewModel)

        // Checked once at creation; with no active network the safe call yields false, so
        // networkError is true.
        viewModel.networkError = !((getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo?.isConnected ?: false)

        binding.titleLayout.backView.setOnClickListener(SettingsBackClickListener(this))
        binding.setSettings(NotificationSettingListener(this))

        NotificationSettingRepository.settings.observeLoader()
                .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe(NotificationSettingsCheckConsumer<Any>(this), { })
    }

    public override fun onResume() {
        super.onResume()
        // From Android O on, notifications count as enabled only if the "general" channel's
        // importance is not IMPORTANCE_NONE and the app-level switch is on; older versions check
        // only the app-level switch.
        val notificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel: NotificationChannel = notificationManager.getNotificationChannel("general")
            val importance = channel.importance
            importance != NotificationManager.IMPORTANCE_NONE && notificationManager.areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(this@NotificationSettingActivity).areNotificationsEnabled()
        }
        // The field is written before both notifyChanged calls, so observers read the new value.
        with(viewModel) {
            this.notificationsEnabled = notificationsEnabled
            notifyChanged(172)
            notifyChanged(255)
        }
    }

    companion object

    interface ResultListener {
        fun onResult(count: Int)
    }
}
