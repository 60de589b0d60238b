/*
 * Describes the user and device to the media broker: identity, host flag, platform, app, network
 * type and mobile operator codes. The private constructor means only the two from() factories
 * create it. Each device field is read from system services once, at construction, so it does not
 * follow later network changes. Jackson writes isHost under that name and leaves out a null
 * publisherHakunaId.
 */
package com.obbetra.bora.network.mediabroker.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import app.media.broker.socket.MediaBrokerClient
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.obbetra.bora.App

class MediaBrokerUserData private constructor(
    val hakunaId: String,
    @get:JsonProperty("isHost") val isHost: Boolean,
    @get:JsonInclude(JsonInclude.Include.NON_NULL) val publisherHakunaId: String?,
) {
    val platform: String = "Android"

    val platformVersion: String = Build.VERSION.SDK_INT.toString()

    // app version code
    val hakunaVersion: String = 395.toString()

    /**
     * Reduces the active connection to mobile, wifi or etc, and no active network gives etc; a
     * network with both cellular and Wi-Fi transports reports mobile because cellular is checked
     * first.
     */
    val networkType: String = run {
        val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork and getNetworkCapabilities need API 23, so older devices use the
        // deprecated NetworkInfo type.
        if (Build.VERSION.SDK_INT < 23) {
            @Suppress("DEPRECATION")
            when (manager.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_MOBILE -> "mobile"
                ConnectivityManager.TYPE_WIFI -> "wifi"
                else -> "etc"
            }
        } else {
            val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            when {
                capabilities == null -> "etc"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                else -> "etc"
            }
        }
    }

    // operator code split into country code (first three digits) and network code (the rest)
    private val mobileCodes: Pair<String, String>? = run {
        val manager = App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator = manager.networkOperator
        // The country code is three digits and the network code two or three, e.g. "310260" splits
        // into 310 and 260; an empty or odd-length value gives null, and both codes become N/A.
        if (networkOperator.length in 5..6) {
            Pair(networkOperator.substring(0, 3), networkOperator.substring(3))
        } else {
            null
        }
    }
    val mobileCountryCode: String = mobileCodes?.first ?: "N/A"
    val mobileNetworkCode: String = mobileCodes?.second ?: "N/A"

    companion object {
        fun from(option: MediaBrokerClient.PublisherInfo): MediaBrokerUserData {
            // The enabled flag is sent as isHost.
            return MediaBrokerUserData(option.hakunaId, option.enabled, option.publisherHakunaId)
        }

        fun from(option: MediaBrokerClient.HakunaIdentity): MediaBrokerUserData {
            // Identities carry no publisher, so publisherHakunaId is null and is left out of the
            // JSON.
            return MediaBrokerUserData(option.hakunaId, option.enabled, null)
        }
    }
}
