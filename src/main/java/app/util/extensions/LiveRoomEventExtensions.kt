package app.util.extensions

import android.content.Context
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo
import io.reactivex.Completable
import io.reactivex.Observable
import shared.helper.android.data.format.common.util.FormatUtils

// Helpers the live room's broker event handling reads (on FormatUtils' shared helpers).

/** A short toast of this text. */
fun Context.toastText(message: CharSequence) {
    FormatUtils.showToast(this, message)
}

/** The slot with this number in the status, or null. */
fun LiveRoomPublisherSlotStatusInfo.slotAt(slot: Int): LiveRoomPublisherSlotInfo? =
    FormatUtils.slotAt(publisherSlots, slot)

/** The Hakuna id of the slot's participant, or null for an empty slot. */
fun LiveRoomPublisherSlotInfo.participantHakunaId(): String? = participant?.hakunaId

/** This Completable, completed early once signal emits (or ends). */
fun Completable.takeUntilSignal(signal: Observable<*>): Completable = FormatUtils.bindUntil(this, signal)
