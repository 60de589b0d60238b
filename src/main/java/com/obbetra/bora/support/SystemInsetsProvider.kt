package com.obbetra.bora.support

import app.activity.WindowInsetsListener

/**
 * Implemented by the host that tracks the system window insets; null while it has none yet.
 */
interface SystemInsetsProvider {
    fun getSystemInsets(): WindowInsetsListener?
}
