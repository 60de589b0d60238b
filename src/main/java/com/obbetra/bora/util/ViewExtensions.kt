package com.obbetra.bora.util

import android.content.Context
import com.galtedor.bora.api.client.model.ResolutionInfo
import com.galtedor.bora.api.client.model.VideoStreamInfo
import io.reactivex.Observable
import io.reactivex.Single
import shared.helper.android.data.format.common.util.FormatUtils

/** This single, disposed when signal first emits. */
fun <T : Any> Single<T>.bindUntil(signal: Observable<*>): Single<T> = FormatUtils.bindWithEvent(this, signal)

/** Only the non-empty strings. */
fun Observable<String>.filterNotEmpty(): Observable<String> = filter { it.isNotEmpty() }

/** The resolution the server gives for the slot in the slot layout (its api name), or null. */
fun VideoStreamInfo.resolutionFor(slot: Int, slotLayout: String): ResolutionInfo? =
    transmissionSettings.firstOrNull { it.slotLayout == slotLayout && slot in it.slots }?.resolution

/** A short toast; nothing is shown for a null message. */
fun Context.showToast(message: CharSequence?) {
    if (message != null) FormatUtils.showToast(this, message)
}
