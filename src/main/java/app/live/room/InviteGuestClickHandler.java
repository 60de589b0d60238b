/*
 * Handles a click in the invite-guest dialog by sending the dialog's chosen guest slots to the
 * server. It reads the fragment's GuestInvitationManager and keeps only slots that hold neither a
 * participant entry nor a guest invitation participant. It turns each kept slot into a slot update
 * request with its type and participant id. The batch goes out through the manager's liveRoomApi
 * for its selectedSlotTime. The result is observed on the main thread and bound to stopSignal
 * through FormatUtils.bindWithEvent before GuestInvitationSentHandler or InviteErrorHandler2
 * receives it.
 */
package app.live.room;

import android.view.View;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationSlotUpdateRequest;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationUpdateRequest;
import com.obbetra.bora.ui.live.InviteGuestDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.live.event.message.LiveRoomParticipant;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

public final class InviteGuestClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final io.reactivex.Observable stopSignal;
    public final InviteGuestDialogFragment fragment;

    public InviteGuestClickHandler(InviteGuestDialogFragment inviteGuestDialogFragment, io.reactivex.Observable stopSignal) {
        super(1);
        this.fragment = inviteGuestDialogFragment;
        this.stopSignal = stopSignal;
    }

    @Override
    public kotlin.Unit invoke(View obj) {
        View view = (View) obj;
        if (view != null) {
            GuestInvitationManager viewModel = InviteGuestDialogFragment.viewModelOf(this.fragment);
            Collection<LiveRoomParticipant> values = viewModel.invitationSlots.values();
            ArrayList arrayList = new ArrayList();
            for (LiveRoomParticipant liveRoomParticipant : values) {
                // A null slot value fails immediately instead of being sent.
                if (liveRoomParticipant == null) {
                    throw null;
                }
                // Entry and invitation slots are skipped; for example, slots holding an entry, an
                // invitation and one other participant produce a single request.
                if (!(liveRoomParticipant instanceof LiveRoomParticipant.ParticipantEntry) && !(liveRoomParticipant instanceof LiveRoomParticipant.GuestInvitationParticipant)) {
                    arrayList.add(liveRoomParticipant);
                }
            }
            // Presized to the filtered count, since an ArrayList is a Collection and the default
            // of 10 is not used.
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LiveRoomParticipant liveRoomParticipant2 = (LiveRoomParticipant) it.next();
                arrayList2.add(new LiveRoomGuestInvitationSlotUpdateRequest(liveRoomParticipant2.type, liveRoomParticipant2.getParticipantId()));
            }
            // doOnSuccess sits before observeOn, so the manager's status consumer runs on the
            // thread that emitted the response, not the main thread.
            io.reactivex.Single p2 = viewModel.liveRoomApi.updateGuestInvitation(viewModel.selectedSlotTime, new LiveRoomGuestInvitationUpdateRequest(arrayList2)).doOnSuccess(new GuestInvitationStatusConsumer3(viewModel));
            io.reactivex.Single z2 = p2.observeOn(SchedulerProvider.main());
            shared.helper.android.data.format.common.util.FormatUtils.bindWithEvent(z2, this.stopSignal).subscribe(new GuestInvitationSentHandler(this), new InviteErrorHandler2(this));
            return kotlin.Unit.INSTANCE;
        }
        // A null view throws a NullPointerException and no request is sent.
        kotlin.jvm.internal.Intrinsics.throwJavaNpe();
        throw null;
    }
}
