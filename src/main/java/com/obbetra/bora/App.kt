package com.obbetra.bora

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import app.databinding.ErrorConsumer
import app.databinding.IgnoreBooleanConsumer
import app.databinding.RemoteConfigErrorConsumer
import app.data.RemoteFlags
import app.log.CrashlyticsTree
import app.core.common.feature.device.lifecycle.DeviceLifecycleCallbacks
import app.api.ApiClient
import app.fcm.NotificationHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.drawee.view.SimpleDraweeView
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.common.notification.FCMRegistrationService
import com.obbetra.bora.ui.MainActivity
import j.c.a.d
import j.c.a.r
import j.c.a.s
import j.e.w
import j.g.g0.b.c
import j.g.i0.i.l
import j.g.p0.f.k
import j.g.p0.f.m
import j.g.p0.f.n
import m3.a.x6
import o3.a.b
import org.webrtc.Logging
import org.webrtc.PeerConnectionFactory
import s3.f0
import u3.c.a.x.h
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.LinkedList

class App : b() {
	companion object {
		/**
		 * Holds the Application itself, which lives as long as the process.
		 */
		@SuppressLint("StaticFieldLeak")
		@JvmStatic
		lateinit var instance: App
	}

	init {
		// Set at construction, before attachBaseContext and onCreate, so instance is usable
		// everywhere in onCreate.
		instance = this
	}

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		l3.v.a.f(this)
	}

	@SuppressLint("CheckResult")
	override fun onCreate() {
		super.onCreate()
		// Plant the logging tree
		val treeOfSouls = w3.a.a.c
		val tree = CrashlyticsTree()
		// The new tree must differ from the one already held there; the check fails with the
		// message shown.
		require(tree !== treeOfSouls) { "Cannot plant Timber into itself." }
		// The list and its array copy are updated under one lock, so the array always matches the
		// list after each add.
		synchronized(w3.a.a.a) {
			w3.a.a.a.add(tree)
			w3.a.a.b = w3.a.a.a.toTypedArray()
		}
		// Notification channels exist only from API 26; on older versions no channel is created
		// here.
		if (Build.VERSION.SDK_INT >= 26) {
			val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			manager.createNotificationChannelGroup(NotificationChannelGroup("general",
					getString(R.string.noti_channel_group_general)))
			// The "general" id is also given to Braze as its default channel below; keep both in
			// step.
			val channel = NotificationChannel("general",
					getString(R.string.noti_channel_id_general), NotificationManager.IMPORTANCE_HIGH)
			channel.enableVibration(true)
			channel.enableLights(true)
			channel.vibrationPattern = NotificationHelper.vibrationPattern
			channel.lightColor = NotificationHelper.lightColor
			manager.createNotificationChannel(channel)
		}

		// Setting an Error Handler
		q3.a.h0.a.a = ErrorConsumer
		// A LinkageError is logged and startup goes on, so the app still starts when this
		// initialization fails.
		try {
			PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(applicationContext).setFieldTrials("WebRTC-VP8ConferenceTemporalLayers/1/WebRTC-SimulcastMaxLayers/Enabled/WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/").setEnableInternalTracer(false).createInitializationOptions())
			Logging.enableLogToDebugOutput(Logging.Severity.LS_NONE)
		} catch (e: LinkageError) {
			w3.a.a.c.k(e, "Failed to initialize PeerConnectionFactory")
		}
		// Initializing Fresco
		val okHttpClientBuilder = ApiClient.newClientBuilder()
		val okHttpClient = f0(okHttpClientBuilder)
		val diskCacheBuilder = c.b(this, null)
		diskCacheBuilder.b = "imageCache"
		// 52428800 bytes is 50 MiB, 10485760 bytes is 10 MiB and 5242880 bytes is 5 MiB.
		diskCacheBuilder.d = 52428800L
		diskCacheBuilder.e = 10485760L
		diskCacheBuilder.f = 5242880L
		diskCacheBuilder.a = 1
		// externalCacheDir is null when shared storage is unavailable, so the internal cacheDir is
		// used; if both are null the directory stays unset.
		val cacheDirectory: File? = externalCacheDir ?: cacheDir
		if (cacheDirectory != null) {
			diskCacheBuilder.c = l(cacheDirectory)
		}
		val config = c(diskCacheBuilder)
		val builder = k.a(this, null)
		builder.h = j.g.p0.b.a.c(okHttpClient)
		builder.c = true
		builder.i = true
		// RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory at the
		// cost of alpha.
		builder.a = Bitmap.Config.RGB_565
		// The same shared instance that onTrimMemory notifies, so registered trimmables receive
		// memory events.
		builder.f = TrimMemoryListeners.instance
		builder.e = config
		val frescoConfig = k(builder, null)

		j.g.p0.s.b.b()
		// Per the message, a second initialization is only logged; the flag is still set
		// afterwards.
		if (j.g.m0.b.a.b.c) {
			j.g.i0.j.a.n(j.g.m0.b.a.b.a,
					"Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!")
		} else {
			j.g.m0.b.a.b.c = true
		}
		n.a = true
		if (!j.g.u0.o.a.b()) {
			j.g.p0.s.b.b()
			// All four reflection failures take the same path.
			try {
				Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
						.getMethod("init", Context::class.java).invoke(null, this)
			} catch (e: ClassNotFoundException) {
				j.g.u0.o.a.a(j.g.u0.o.c())
			} catch (e: IllegalAccessException) {
				j.g.u0.o.a.a(j.g.u0.o.c())
			} catch (e: InvocationTargetException) {
				j.g.u0.o.a.a(j.g.u0.o.c())
			} catch (e: NoSuchMethodException) {
				j.g.u0.o.a.a(j.g.u0.o.c())
			} finally {
				j.g.p0.s.b.b()
			}
		}
		val appContext = applicationContext
		m.j(frescoConfig)
		j.g.p0.s.b.b()
		j.g.m0.b.a.b.b = j.g.m0.b.a.e(appContext)
		SimpleDraweeView.m = j.g.m0.b.a.b.b
		j.g.p0.s.b.b()
		j.g.p0.s.b.b()

		// Initializing Braze
		val appConfigurationBuilder = j.e.e0.a.b()
		if (!j.e.k0.i.g("general")) {
			appConfigurationBuilder.b = "general"
		} else {
			j.e.k0.c.g(j.e.e0.a.G,
					"Cannot set Braze default NotificationChannel name to null or blank string. NotificationChannel name field not set.")
		}
		val channelDescription = getString(R.string.noti_channel_id_general)
		if (!j.e.k0.i.g(channelDescription)) {
			appConfigurationBuilder.c = channelDescription
		} else {
			j.e.k0.c.g(j.e.e0.a.G,
					"Cannot set Braze default NotificationChannel description to null or blank string. NotificationChannel description field not set.")
		}
		appConfigurationBuilder.f = true
		appConfigurationBuilder.d = MainActivity::class.java.name
		appConfigurationBuilder.e = true
		val brazeApiKey = getString(R.string.appboy_api_key)
		if (!j.e.k0.i.g(brazeApiKey)) {
			appConfigurationBuilder.a = brazeApiKey
		} else {
			j.e.k0.c.g(j.e.e0.a.G, "Cannot set Braze API key to null or blank string. API key field not set")
		}
		val appConfiguration = j.e.e0.a(appConfigurationBuilder, null)
		j.e.k0.c.c(j.e.a.v, "Appboy.configure() called with configuration: $appConfiguration")
		if (j.e.a.z == null) {
			if (!j.e.a.E) {
				synchronized(j.e.a::class.java) {
					// The check is repeated inside the lock so two threads cannot both configure.
					if (j.e.a.z == null && !j.e.a.E) {
						val brazeContext = applicationContext
						val configurationProvider = x6(brazeContext)
						j.e.a.E = true
						configurationProvider.d(appConfiguration)
					} else {
						j.e.k0.c.j(j.e.a.v,
								"Appboy.configure() can only be called once during the lifetime of the singleton.")
					}
				}
			} else {
				j.e.k0.c.o(j.e.a.v, "Appboy.configure() can only be called once during the lifetime of the singleton.")
			}
		} else {
			j.e.k0.c.o(j.e.a.v, "Appboy.configure() must be called before the first call to Appboy.getInstance()")
		}

		// Register activity listener
		registerActivityLifecycleCallbacks(w(false, true, Collections.emptySet(), Collections.emptySet()))
		FCMRegistrationService.enqueue(this)
		synchronized(j.e.k0.c::class.java) {
			// The level is only set when it was not already set through a system property.
			if (!j.e.k0.c.c) {
				j.e.k0.c.d = Int.MAX_VALUE
			} else {
				j.e.k0.c.o(j.e.k0.c.b,
						"Log level already set via system property. AppboyLogger.setLogLevel() ignored for level: " + Int.MAX_VALUE)
			}
		}
		// Stays null when no user is logged in.
		var userId: String? = null
		if (LoginManager.loggedIn) {
			userId = LoginManager.hakunaId
		}
		// Initializing Amplitude
		val amplitude = j.c.a.b.a()
		val amplitudeApiKey = getString(R.string.amplitude_api_key)
		synchronized(amplitude) {
			// A blank key is logged and the rest of the setup is skipped.
			if (s.d(amplitudeApiKey)) {
				d.S.a("j.c.a.d", "Argument apiKey cannot be null or blank in initialize()")
			} else {
				val context = applicationContext
				amplitude.a = context
				amplitude.d = amplitudeApiKey
				amplitude.c = j.c.a.n.e(context, amplitude.e)
				amplitude.q = if (s.d(null)) "Android" else null
				amplitude.n(Runnable { amplitude.g(this@App, userId, amplitude) })
			}
		}
		d.S.a = true
		val appliedTrackingOptions = amplitude.n
		val coppaTrackingOptions = r()
		for (field in r.c) {
			coppaTrackingOptions.a.add(field)
		}
		for (field in coppaTrackingOptions.a) {
			appliedTrackingOptions.a.add(field)
		}
		amplitude.o = amplitude.n.a()
		j.h.a.d.f.n.t.b.A(RemoteFlags.featureFlags, 0L, 0L, null, 7)
			.a0(IgnoreBooleanConsumer, RemoteConfigErrorConsumer, q3.a.e0.b.a.c, q3.a.e0.b.a.d)
		val adjustAppToken = getString(R.string.adjust_app_token)
		val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
		val application = instance
		val appboy = j.e.a.h(application)
		Adjust.addSessionPartnerParameter("braze_device_id", appboy.d.a())
		val config1 = AdjustConfig(this, adjustAppToken, environment)
		config1.setLogLevel(LogLevel.SUPRESS)
		Adjust.onCreate(config1)
		registerActivityLifecycleCallbacks(DeviceLifecycleCallbacks())
		// One-time registration of the initializer
		if (!j.j.b.a.a.getAndSet(true)) {
			val initializer = j.j.b.b(this)
			// Throws when already initialized or when another initializer was set first.
			if (h.a.get()) {
				throw IllegalStateException("Already initialized")
			}
			if (!h.b.compareAndSet(null, initializer)) {
				throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
			}
		}
		j.k.a.a.a.n.c(this)
	}

	override fun onTrimMemory(level: Int) {
		super.onTrimMemory(level)
		val memoryLevel: j.g.i0.l.b
		val listener = TrimMemoryListeners.instance
		when (level) {
			ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE, ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
				// Caches are cleared only once the flag set during initialization is true.
				if (j.g.m0.b.a.b.c) {
					val imagePipeline = j.g.m0.b.a.b.a()
					val allPredicate = j.g.p0.f.h(imagePipeline)
					imagePipeline.e.e(allPredicate)
					imagePipeline.f.e(allPredicate)
				}
				memoryLevel = j.g.i0.l.b.OnSystemLowMemoryWhileAppInBackground
			}

			ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> memoryLevel = j.g.i0.l.b.OnAppBackgrounded
			ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL, ComponentCallbacks2.TRIM_MEMORY_MODERATE, ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> memoryLevel = j.g.i0.l.b.OnCloseToDalvikHeapLimit
			else -> memoryLevel = j.g.i0.l.b.OnSystemLowMemoryWhileAppInForeground
		}

		// Locks the same instance that add locks, so registration cannot change the list during
		// iteration.
		synchronized(listener) {
			for (trimmable in TrimMemoryListeners.listeners) {
				trimmable.b(memoryLevel)
			}
		}
	}

	class TrimMemoryListeners : j.g.i0.l.d {
		override fun a(listener: j.g.i0.l.c) {
			synchronized(instance) {
				listeners.add(listener)
			}
		}

		companion object {
			val listeners = LinkedList<j.g.i0.l.c>()

			val instance = TrimMemoryListeners()
		}
	}
}
