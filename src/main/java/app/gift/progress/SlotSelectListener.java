/*
 * Click listener for one publisher slot. It looks up its fixed slot index among the room's slots
 * and sets that slot's participant as the selected gift receiver.
 */
package app.gift.progress;

import android.view.View;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;

public final class SlotSelectListener implements View.OnClickListener {
    public final int slotIndex;
    public final GiftListDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        GiftViewModel viewModel = fragment.getGiftViewModel();
        LiveRoomPublisherSlotInfo info = kotlin.collections.CollectionsKt.getOrNull(fragment.getSlotViewModel().getAllSlots(), slotIndex);
        // An index beyond the slot list, or a slot without a participant, sets the selection to
        // null.
        viewModel.setSelectedTarget(info != null ? info.getParticipant() : null);
    }

    public SlotSelectListener(int slotIndex, GiftListDialogFragment fragment) {
        this.slotIndex = slotIndex;
        this.fragment = fragment;
    }
}
