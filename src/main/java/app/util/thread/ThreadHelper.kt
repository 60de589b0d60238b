package app.util.thread

import android.os.Handler
import android.os.Looper

/** The main thread's handler, shared (ToastHelper posts toasts made off the main thread to it). */
object ThreadHelper {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** One handler on the main looper. */
    @JvmStatic
    fun mainHandler(): Handler = handler
}
