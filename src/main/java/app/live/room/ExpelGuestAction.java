/*
 * Removes the guest in a given publisher slot from the live room when invoked. It checks
 * preconditions and looks up the slot's participant. It then calls the dismiss API, raced against
 * a progress dialog, and hands the outcome to the success and error consumers.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;
import app.dialog.Dialogs;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExpelGuestAction extends Lambda<Unit> implements Function0<Unit> {
    public final int slotIndex;
    public final LiveRoomFragment fragment;

    public ExpelGuestAction(int slotIndex, LiveRoomFragment fragment, Observable source) {
        super(0);
        this.slotIndex = slotIndex;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Nothing happens unless the view model reports the broker as subscribed, and the fragment
        // must still have an activity.
        if (LiveRoomFragment.liveViewModelOf(this.fragment).getBrokerSubscribed()) {
            int slotIndex = this.slotIndex;
            FragmentActivity it = this.fragment.getActivity();
            if (it != null) {
                LiveRoomPublisherSlotInfo slotInfo = FormatUtils.slotAt(this.fragment.getMessageList().getGuests(), slotIndex);
                LiveRoomParticipantInfo participant = slotInfo != null ? slotInfo.getParticipant() : null;
                // An empty slot, or a slot index with no guest, shows a toast instead of calling
                // the server.
                if (participant == null) {
                    FormatUtils.showToast(it, R.string.error_no_guest_to_expel);
                } else {
                    LiveRoomApi api = LiveRoomFragment.liveViewModelOf(this.fragment).liveRoomApi;
                    EnterRoomInfo enterInfo = this.fragment.enterInfo;
                    // ambArray keeps whichever Single signals first, and results are delivered on
                    // the main thread. The chain is bound to the view-destroy lifecycle signal, so
                    // it stops when the view goes away; a progress source that completes empty
                    // surfaces as an error through firstOrError.
                    FormatUtils.bindWithEvent(Single.ambArray(api.dismissLiveRoomGuest(enterInfo.roomInfo.getRoomId(), participant.getParticipantId()), Dialogs.showProgressDefault(it, null, false, 2).firstOrError()).observeOn(SchedulerProvider.main()), this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).subscribe(new ExpelGuestSuccessConsumer<>(this.fragment), new GuestExpelErrorHandler(it));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
