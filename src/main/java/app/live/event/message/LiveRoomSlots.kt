/*
 * Holds the seat state of a live room: the host slot, the guest slots, the layout, and the
 * connecting and speaking flags for each seat. Most properties use bindable delegates keyed by
 * numbers. The guest list instead pushes each new value into a BehaviorSubject, so subscribers to
 * observeGuests get the latest list as soon as they subscribe. enterInfo must be assigned before
 * any lookup of the local user, because reading an unset lateinit throws. Host changes replace the
 * whole slot with a copy rather than changing it in place.
 */
package app.live.event.message

import app.rx.delegate.ObservableHost
import app.rx.delegate.bindable
import app.ui.slot.SlotLayout
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LiveRoomSlots : ObservableHost() {
    var slotLayout: SlotLayout by bindable(242, SlotLayout.ONE_GUEST)
    var slotOpened: Boolean by bindable(243, true)
    var host: LiveRoomPublisherSlotInfo by bindable(
        96,
        LiveRoomPublisherSlotInfo(
            1,
            false,
            false,
        ),
    )
    var followingHost: Boolean by bindable(72, true)

    private val guestsChangedSubject =
        BehaviorSubject.createDefault<List<LiveRoomPublisherSlotInfo>>(emptyList())
    /**
     * Only a new assignment emits to observers, so a changed guest list must be assigned again as
     * a whole to be seen.
     */
    var guests: List<LiveRoomPublisherSlotInfo> = emptyList()
        set(value) {
            field = value
            this.guestsChangedSubject.onNext(value)
        }
    var hostConnecting: Boolean by bindable(97, false)
    var guestConnecting1: Boolean by bindable(83, false)
    var guestConnecting2: Boolean by bindable(84, false)
    var guestConnecting3: Boolean by bindable(85, false)
    var hostSpeaking: Boolean by bindable(98, false)
    var guestSpeaking1: Boolean by bindable(87, false)
    var guestSpeaking2: Boolean by bindable(88, false)
    var guestSpeaking3: Boolean by bindable(89, false)

    fun updateParticipant(participant: LiveRoomParticipantInfo) {
        host = this.host.copy(participant = participant)
    }

    /**
     * Acts only when a host participant exists and its hakunaId matches the given user; otherwise
     * nothing changes.
     */
    fun updateParticipantStars(simpleUserInfo: SimpleUserInfo) {
        when (host.participant) {
            null -> {}
            else -> {
                when (host.participant!!.hakunaId) {
                    simpleUserInfo.hakunaId -> {
                        // Stars only move upward. If the host shows 120 and the info reports 100,
                        // the method returns unchanged. If it reports 150 or 120, the host slot is
                        // replaced by a copy holding that value.
                        if (host.participant!!.stars > simpleUserInfo.receivedStars) {
                            return
                        } else {
                            host = host.copy(
                                participant = host.participant!!.copy(
                                    stars = simpleUserInfo.receivedStars,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    fun findSlotByParticipantId(participantId: String): LiveRoomPublisherSlotInfo? {
        return getAllSlots().find { it.participant?.participantId == participantId }
    }
    lateinit var enterInfo: EnterRoomInfo
    fun hasGuestParticipant() = guests.any { it.participant != null }
    fun isParticipantCameraOn(): Boolean {
        // The host slot is checked first and the guests only if the host is not the local user. If
        // no slot belongs to the user, the result is false.
        return this.host.takeIf { it.participant?.participantId == this.enterInfo.myId }
            ?.cameraOn
            ?: this.guests.find { it.participant?.participantId == this.enterInfo.myId }?.cameraOn
                ?: false
    }

    /**
     * Guests come before the host, so find-style lookups return a matching guest before the host.
     */
    fun getAllSlots(): List<LiveRoomPublisherSlotInfo> = guests + host
    fun isSelfHost() = enterInfo.isHost
    fun isSelfGuest() = guests.any { it.participant?.participantId == enterInfo.myId }
    /**
     * hide() exposes only the Observable side, so callers cannot push lists into the subject.
     */
    fun observeGuests(): Observable<List<LiveRoomPublisherSlotInfo>> =
        guestsChangedSubject.hide()

    /**
     * The host can switch the guest invitation mode only while the room has guest seats and they
     * are open; the CHANGE_INVITATION_MODE host tip is skipped otherwise (HostTipMapper).
     */
    fun canChangeInvitationMode(): Boolean = slotOpened && slotLayout != SlotLayout.NO_GUEST
}
