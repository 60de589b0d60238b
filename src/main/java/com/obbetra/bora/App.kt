/*
 * Sets up the process-wide application object. It publishes itself as a static instance, installs
 * multidex and builds the dependency-injection graph. In onCreate it configures logging,
 * notification channels, RxJava error handling, WebRTC, the Fresco image pipeline, and the
 * analytics and push SDKs. Fresco gets TrimMemoryListeners as its memory-trim registry, so the
 * caches it registers land in a shared list that onTrimMemory later walks with a trim type derived
 * from the system's level. Steps in onCreate depend on order: the Rx error handler is set before
 * the feature-flag subscription, and Braze is configured before its instance is read for the
 * Adjust parameter.
 */
package com.obbetra.bora

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.multidex.MultiDex
import app.databinding.ErrorConsumer
import app.databinding.IgnoreBooleanConsumer
import app.databinding.RemoteConfigErrorConsumer
import app.data.RemoteFlags
import app.di.factory.AppComponent
import app.di.module.ApiModule
import app.di.module.AppContextModule
import app.di.module.PreferenceModule
import app.di.module.SdkModule
import app.log.CrashlyticsTree
import app.core.common.feature.device.lifecycle.DeviceLifecycleCallbacks
import app.api.ApiClient
import app.fcm.NotificationHelper
import app.retry.BackoffCounter
import app.retry.ObservableRetryAttemptsMapper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.amplitude.api.Amplitude
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.configuration.AppboyConfig
import com.appboy.support.AppboyLogger
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.common.notification.FCMRegistrationService
import com.obbetra.bora.ui.MainActivity
import com.twitter.sdk.android.core.Twitter
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import org.webrtc.Logging
import org.webrtc.PeerConnectionFactory
import timber.log.Timber
import java.util.Collections
import java.util.LinkedList

class App : DaggerApplication() {
	companion object {
		@SuppressLint("StaticFieldLeak")
		@JvmStatic
		lateinit var instance: App
	}

	/**
	 * Runs at construction, before attachBaseContext and onCreate, so instance is set as early as
	 * possible, though it has no usable Context until the base context is attached.
	 */
	init {
		instance = this
	}

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		// Called after super.attachBaseContext because MultiDex needs the attached base context to
		// load the secondary dex files.
		MultiDex.install(this)
	}

	/**
	 * Builds the root component from the four modules and this application; the unchecked cast
	 * narrows it to the injector type DaggerApplication expects.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
			AppComponent(ApiModule(), PreferenceModule(), SdkModule(), AppContextModule(), this, null) as AndroidInjector<App>

	@SuppressLint("CheckResult")
	override fun onCreate() {
		super.onCreate()
		// Plant the logging tree
		Timber.plant(CrashlyticsTree())
		// Notification channels and channel groups exist only from API 26; on older versions this
		// block is skipped.
		if (Build.VERSION.SDK_INT >= 26) {
			val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			manager.createNotificationChannelGroup(NotificationChannelGroup("general",
					getString(R.string.noti_channel_group_general)))
			// High-importance channel with id "general", using the vibration pattern and light
			// colour from NotificationHelper.
			val channel = NotificationChannel("general",
					getString(R.string.noti_channel_id_general), NotificationManager.IMPORTANCE_HIGH)
			channel.enableVibration(true)
			channel.enableLights(true)
			channel.vibrationPattern = NotificationHelper.vibratePattern
			channel.lightColor = NotificationHelper.defaultColor
			manager.createNotificationChannel(channel)
		}

		// Setting an Error Handler
		RxJavaPlugins.setErrorHandler(ErrorConsumer.INSTANCE)
		// A LinkageError, such as a native library failing to load, is logged, and startup
		// continues without WebRTC initialized.
		try {
			PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(applicationContext).setFieldTrials("WebRTC-VP8ConferenceTemporalLayers/1/WebRTC-SimulcastMaxLayers/Enabled/WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/").setEnableInternalTracer(false).createInitializationOptions())
			Logging.enableLogToDebugOutput(Logging.Severity.LS_NONE)
		} catch (e: LinkageError) {
			Timber.e(e, "Failed to initialize PeerConnectionFactory")
		}
		// Initializing Fresco
		val okHttpClient = ApiClient.newClientBuilder().build()
		// Disk cache limits: 52428800 bytes is 50 MiB normally, 10485760 is 10 MiB on low disk
		// space and 5242880 is 5 MiB on very low disk space.
		val diskCacheBuilder = DiskCacheConfig.newBuilder(this)
				.setBaseDirectoryName("imageCache")
				.setMaxCacheSize(52428800L)
				.setMaxCacheSizeOnLowDiskSpace(10485760L)
				.setMaxCacheSizeOnVeryLowDiskSpace(5242880L)
				.setVersion(1)
		// externalCacheDir is null when shared storage is unavailable, so the internal cacheDir is
		// used instead; if both are null the builder keeps its default location.
		val cacheDirectory = externalCacheDir ?: cacheDir
		if (cacheDirectory != null) {
			diskCacheBuilder.setBaseDirectoryPath(cacheDirectory)
		}
		// RGB_565 stores 2 bytes per pixel instead of 4, which halves decoded bitmap memory at the
		// cost of alpha. The trim registry links Fresco's caches to onTrimMemory below.
		val frescoConfig = ImagePipelineConfig.newBuilder(this)
				.setNetworkFetcher(OkHttpNetworkFetcher(okHttpClient))
				.setDownsampleEnabled(true)
				.setResizeAndRotateEnabledForNetwork(true)
				.setBitmapsConfig(Bitmap.Config.RGB_565)
				.setMemoryTrimmableRegistry(TrimMemoryListeners.instance)
				.setMainDiskCacheConfig(diskCacheBuilder.build())
				.build()
		Fresco.initialize(this, frescoConfig)

		// Initializing Braze
		val appConfiguration = AppboyConfig.Builder()
				.setDefaultNotificationChannelName("general")
				.setDefaultNotificationChannelDescription(getString(R.string.noti_channel_id_general))
				.setHandlePushDeepLinksAutomatically(true)
				.setPushDeepLinkBackStackActivityClass(MainActivity::class.java)
				.setPushDeepLinkBackStackActivityEnabled(true)
				.setApiKey(getString(R.string.appboy_api_key))
				.build()
		// Must run before Appboy.getInstance is read for the Adjust partner parameter further
		// down.
		Appboy.configure(applicationContext, appConfiguration)

		// Register activity listener
		registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener(false, true, Collections.emptySet(), Collections.emptySet()))
		FCMRegistrationService.enqueue(this)
		AppboyLogger.setLogLevel(Int.MAX_VALUE)
		// Stays null for a logged-out user, so Amplitude starts with no user id.
		var userId: String? = null
		if (LoginManager.loggedIn) {
			userId = LoginManager.hakunaId
		}
		// Initializing Amplitude
		val amplitude = Amplitude.getInstance()
		amplitude.initialize(this, getString(R.string.amplitude_api_key), userId)
		amplitude.enableLogging(true)
		amplitude.enableCoppaControl()
		// Retried with a backoff of 1 s doubling up to 8 s, each retry once the network is back.
		@Suppress("UNCHECKED_CAST")
		val retryOnNetwork = ObservableRetryAttemptsMapper<Any, Any>(BackoffCounter(1000L, 8000L, null)) as Function<Observable<Throwable>, ObservableSource<*>>
		// Errors from the flag stream pass through retryWhen first; only a failure that ends the
		// retrying reaches RemoteConfigErrorConsumer, and emitted values are ignored.
		RemoteFlags.featureFlagsStream
				.retryWhen(retryOnNetwork)
				.subscribe(IgnoreBooleanConsumer.INSTANCE, RemoteConfigErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		val adjustAppToken = getString(R.string.adjust_app_token)
		val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
		// Set before Adjust.onCreate so the parameter is already present when Adjust starts.
		Adjust.addSessionPartnerParameter("braze_device_id", Appboy.getInstance(instance).deviceId)
		val config1 = AdjustConfig(this, adjustAppToken, environment)
		config1.setLogLevel(LogLevel.SUPRESS)
		Adjust.onCreate(config1)
		registerActivityLifecycleCallbacks(DeviceLifecycleCallbacks())
		AndroidThreeTen.init(this)
		Twitter.initialize(this)
	}

	/**
	 * Maps the system trim level to a Fresco MemoryTrimType and passes it to every registered
	 * trimmable. For example, TRIM_MEMORY_UI_HIDDEN yields OnAppBackgrounded without clearing
	 * caches. TRIM_MEMORY_BACKGROUND first clears Fresco's memory caches and then yields
	 * OnSystemLowMemoryWhileAppInBackground.
	 */
	override fun onTrimMemory(level: Int) {
		super.onTrimMemory(level)
		val memoryLevel: MemoryTrimType
		val listener = TrimMemoryListeners.instance
		when (level) {
			ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE, ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
				// Caches are cleared only once Fresco has been initialized.
				if (Fresco.hasBeenInitialized()) {
					Fresco.getImagePipeline().clearMemoryCaches()
				}
				memoryLevel = MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
			}

			ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> memoryLevel = MemoryTrimType.OnAppBackgrounded
			// Critical, moderate and complete levels all map to OnCloseToDalvikHeapLimit; any
			// level not listed falls through to the foreground case.
			ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL, ComponentCallbacks2.TRIM_MEMORY_MODERATE, ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> memoryLevel = MemoryTrimType.OnCloseToDalvikHeapLimit
			else -> memoryLevel = MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
		}

		// Holds the same lock as register and unregister, so no other thread can change the list
		// during the loop.
		synchronized(listener) {
			for (trimmable in TrimMemoryListeners.listeners) {
				trimmable.trim(memoryLevel)
			}
		}
	}

	/**
	 * Registry handed to Fresco. All instances share the companion's list and lock, so
	 * registrations through any of them are seen by onTrimMemory.
	 */
	class TrimMemoryListeners : MemoryTrimmableRegistry {
		override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
			synchronized(instance) {
				listeners.add(trimmable)
			}
		}

		override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
			synchronized(instance) {
				listeners.remove(trimmable)
			}
		}

		companion object {
			/**
			 * LinkedList is not thread-safe; every access in this class and in onTrimMemory is
			 * synchronized on instance.
			 */
			val listeners = LinkedList<MemoryTrimmable>()

			val instance = TrimMemoryListeners()
		}
	}
}
