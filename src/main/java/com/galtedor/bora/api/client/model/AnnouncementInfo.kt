/*
 * Holds one announcement's text, background color, effect and display timings, and version; both
 * button colors default to null when absent.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AnnouncementInfo(
    val type: String,
    val contents: String,
    val messageBackgroundColor: String,
    val appearEffectTime: Long,
    val disappearEffectTime: Long,
    val displayTime: Long,
    val version: Long,
    // optional button colors
    val buttonPrimaryColor: String? = null,
    val buttonSecondColor: String? = null
) : Serializable
