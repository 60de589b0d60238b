/*
 * Chooses which live-room participant the gift dialog targets whenever a list is emitted; the
 * list's contents are never read. When binding.mLoading is true, the view model's selected target
 * is kept as it is. Otherwise the target is kept only if it still sits in a slot and is not the
 * local user. If no target survives, the first slot holding a participant is used when guests are
 * present, otherwise the host. The result is written back to the gift view model.
 */
package app.gift.progress;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 현재 참여자 정보를 초기화 합니다.
 */
public final class CurrentParticipantConsumer<T> implements Consumer {
    public final GiftListDialogFragment fragment;

    public CurrentParticipantConsumer(GiftListDialogFragment giftListDialogFragment) {
        this.fragment = giftListDialogFragment;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        // When this flag is true, the current selection is kept without checking it against the
        // slots.
        boolean targetFixed = this.fragment.binding.mLoading;
        LiveRoomParticipantInfo liveRoomParticipantInfo = null;
        LiveRoomParticipantInfo currentTarget;
        if (targetFixed) {
            currentTarget = this.fragment.getGiftViewModel().getSelectedTarget();
        } else {
            currentTarget = this.fragment.getGiftViewModel().getSelectedTarget();
            // 슬롯에 없거나 getMyInfo()의 참여자와 같은 대상은 선택을 해제합니다.
            if (currentTarget == null || !(this.fragment.getSlotViewModel().findSlotByParticipantId(currentTarget.getParticipantId()) != null
                    && !Intrinsics.areEqual(currentTarget.getParticipantId(), this.fragment.getSlotViewModel().getEnterInfo().myId))) {
                currentTarget = null;
            }
        }
        GiftViewModel giftViewModel = this.fragment.getGiftViewModel();
        if (currentTarget != null) {
            liveRoomParticipantInfo = currentTarget;
        } else if (this.fragment.getSlotViewModel().hasGuestParticipant()) {
            // Takes the first slot, in getAllSlots order, whose participant is set. If no slot has
            // one, the target becomes null.
            Iterator<LiveRoomPublisherSlotInfo> it = this.fragment.getSlotViewModel().getAllSlots().iterator();
            LiveRoomPublisherSlotInfo slotInfo = null;
            while (it.hasNext()) {
                LiveRoomPublisherSlotInfo next = it.next();
                if (next.getParticipant() != null) {
                    slotInfo = next;
                    break;
                }
            }
            if (slotInfo != null) {
                liveRoomParticipantInfo = slotInfo.getParticipant();
            }
        } else {
            // With no guests, the host's participant becomes the target.
            liveRoomParticipantInfo = this.fragment.getSlotViewModel().getHost().getParticipant();
        }
        // A null choice is passed through here and clears the selection.
        giftViewModel.setSelectedTarget(liveRoomParticipantInfo);
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        this.fragment.getGiftViewModel().getSelectedTarget();
    }
}
