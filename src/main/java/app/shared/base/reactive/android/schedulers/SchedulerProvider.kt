package app.shared.base.reactive.android.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's one source of Rx schedulers. Every "main" flavour is the Android main thread.
 */
object SchedulerProvider {

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun computation(): Scheduler = Schedulers.computation()

    /** Work off the main thread (preference reads, starting and stopping the camera). */
    @JvmStatic
    fun background(): Scheduler = Schedulers.io()

    /** Runs on the given handler's looper (the camera texture thread). */
    @JvmStatic
    fun fromHandler(handler: android.os.Handler): Scheduler = AndroidSchedulers.from(handler.looper)
}
