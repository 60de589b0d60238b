/*
 * Maps a publisher-slot status update to the bitrate list for the slot the current user occupies.
 * It first finds the slot whose participant id equals the presenter's enter-info id. It then
 * searches the logged-in user's video stream settings for an entry that covers that slot number
 * and the status's slot layout. The result is an Optional that is empty when the user holds no
 * slot, when there is no stream info or matching setting, or when the matching setting has null
 * bitrates.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.BitrateInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.galtedor.bora.api.client.model.VideoStreamInfo;
import com.galtedor.bora.api.client.model.VideoTransmissionSettingsInfo;
import com.obbetra.bora.common.login.LoginManager;

import java.util.Iterator;
import java.util.List;

import app.data.optional.Optional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BitrateSelector implements Function<LiveRoomPublisherSlotStatusInfo, Optional<List<BitrateInfo>>> {
    /**
     * Its enterInfo.myId is read on every apply call, so each update is matched against the id
     * current at that moment.
     */
    public final LiveRoomPresenter2 roomState;

    public BitrateSelector(LiveRoomPresenter2 liveRoomPresenter2) {
        this.roomState = liveRoomPresenter2;
    }

    @Override
    public final Optional apply(LiveRoomPublisherSlotStatusInfo liveRoomPublisherSlotStatusInfo) {
        List<BitrateInfo> list;
        Optional empty;
        Intrinsics.checkParameterIsNotNull(liveRoomPublisherSlotStatusInfo, "statusInfo");
        Iterator<LiveRoomPublisherSlotInfo> it = liveRoomPublisherSlotStatusInfo.getPublisherSlots().iterator();
        LiveRoomPublisherSlotInfo slotInfo;
        // Linear search where the first match wins. A slot with no participant compares null with
        // myId, so it matches only if myId is also null.
        while (true) {
            if (it.hasNext()) {
                LiveRoomPublisherSlotInfo next = it.next();
                String myId = this.roomState.enterInfo.myId;
                LiveRoomParticipantInfo participant = next.getParticipant();
                if (Intrinsics.areEqual(myId, participant != null ? participant.getParticipantId() : null)) {
                    slotInfo = next;
                    break;
                }
            } else {
                slotInfo = null;
                break;
            }
        }
        // A null slot number returns EMPTY without consulting the login stream info. This happens
        // when no slot matched, or when the matching slot has no number.
        Integer slot = slotInfo != null ? slotInfo.getSlot() : null;
        if (slot != null) {
            Optional.Factory companion = Optional.Companion;
            VideoStreamInfo videoStreamInfo = LoginManager.INSTANCE.getVideoStreamInfo();
            if (videoStreamInfo != null) {
                int intValue = slot.intValue();
                String slotLayout = liveRoomPublisherSlotStatusInfo.getSlotLayout();
                Intrinsics.checkParameterIsNotNull(slotLayout, "slotLayout");
                Iterator<VideoTransmissionSettingsInfo> it2 = videoStreamInfo.getTransmissionSettings().iterator();
                VideoTransmissionSettingsInfo settingsInfo;
                while (true) {
                    if (it2.hasNext()) {
                        VideoTransmissionSettingsInfo next2 = it2.next();
                        // A setting matches only when its slot list contains this slot number and
                        // its layout string equals the status's layout. For example, slot 2 in
                        // layout A matches a setting with slots [1, 2] and layout A, but not one
                        // with layout B.
                        if (next2.getSlots().contains(Integer.valueOf(intValue)) && Intrinsics.areEqual(next2.getSlotLayout(), slotLayout)) {
                            settingsInfo = next2;
                            break;
                        }
                    } else {
                        settingsInfo = null;
                        break;
                    }
                }
                if (settingsInfo != null) {
                    list = settingsInfo.getBitrates();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            empty = companion.ofNullable(list);
        } else {
            empty = Optional.EMPTY;
        }
        return empty;
    }
}
