package app.feature.device

import app.api.DeviceIdProvider

/**
 * The device id the app reports (the hashed ANDROID_ID that DeviceIdProvider builds), read once;
 * null when the device has none.
 */
object DeviceIdHolder {
    val deviceId: String? by lazy {
        DeviceIdProvider.INSTANCE.invoke().firstOrNull()?.id?.takeIf { it.isNotEmpty() }
    }
}
