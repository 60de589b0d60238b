package app.live.room;

import android.view.View;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationSlotUpdateRequest;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationUpdateRequest;
import com.obbetra.bora.ui.live.InviteGuestDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.live.event.message.LiveRoomParticipant;
import app.rx.schedulers.SchedulerProvider;

public final class InviteGuestClickHandler extends j2.y.d.j_2 implements j2.y.c.l {
    public final q3.a.p stopSignal;
    public final InviteGuestDialogFragment fragment;

    public InviteGuestClickHandler(InviteGuestDialogFragment inviteGuestDialogFragment, q3.a.p pVar) {
        super(1);
        this.fragment = inviteGuestDialogFragment;
        this.stopSignal = pVar;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        if (view != null) {
            GuestInvitationManager viewModel = InviteGuestDialogFragment.viewModelOf(this.fragment);
            Collection<LiveRoomParticipant> values = viewModel.invitationSlots.values();
            ArrayList arrayList = new ArrayList();
            for (LiveRoomParticipant liveRoomParticipant : values) {
                // A single null slot value aborts the whole update with an exception.
                if (liveRoomParticipant == null) {
                    throw null;
                }
                // Plain participant entries and invitation placeholders are left out. Only the
                // remaining slot values become update requests, each sent with its type and
                // participant id.
                if (!(liveRoomParticipant instanceof LiveRoomParticipant.ParticipantEntry) && !(liveRoomParticipant instanceof LiveRoomParticipant.GuestInvitationParticipant)) {
                    arrayList.add(liveRoomParticipant);
                }
            }
            ArrayList arrayList2 = new ArrayList(q3.a.h0.a.H(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LiveRoomParticipant liveRoomParticipant2 = (LiveRoomParticipant) it.next();
                arrayList2.add(new LiveRoomGuestInvitationSlotUpdateRequest(liveRoomParticipant2.type, liveRoomParticipant2.getParticipantId()));
            }
            // The update is keyed by the selected slot time, and GuestInvitationStatusConsumer3 is
            // bound to the same view model that sent it.
            q3.a.v p2 = viewModel.liveRoomApi.updateGuestInvitation(viewModel.selectedSlotTime, new LiveRoomGuestInvitationUpdateRequest(arrayList2)).p(new GuestInvitationStatusConsumer3(viewModel));
            j2.y.d.i.b(p2, "liveRoomApi.updateGuestI…ons(it)\n                }");
            q3.a.v z2 = p2.z(SchedulerProvider.main());
            j2.y.d.i.b(z2, "inviteGuestViewModel.obs…AndroidSchedulers.main())");
            // The stop signal given at construction is applied here. Both the sent and error
            // handlers receive this click handler.
            j.h.a.d.f.n.t.b.U1(z2, this.stopSignal).F(new GuestInvitationSentHandler(this), new InviteErrorHandler2(this));
            return j2.r.a;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
