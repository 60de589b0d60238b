package app.live.event.message

/**
 * A request to turn Bluetooth SCO on or off, stamped with SystemClock.uptimeMillis() when the call
 * state changed; two requests are equal only with the same flag and the same time.
 */
data class ScoRequest(val on: Boolean, val uptimeMillis: Long)
