/*
 * Handles a click on the profile popup's invite button and branches on whether the button is
 * activated. When it is not activated and the popup's participant id is non-empty, it sends a
 * guest invitation through the popup's GuestInvitationManager, with SchedulerProvider.io() and the
 * manager's uiScheduler in the chain. When it is activated, it asks the parent LiveRoomFragment to
 * cancel the invitation and joins that with the invitation view model's clear signal.
 */
package app.live.room;

import android.view.View;
import android.widget.TextView;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.live.event.message.GuestInvitationViewModel;
import app.rx.scheduler.SchedulerProvider;
import j2.f;
import unnamed.InviteButtonRunnable;

public final class InviteButtonClickHandler extends j2.y.d.j_2 implements j2.y.c.l<View, j2.r> {
    public final ProfilePopupDialogFragment fragment;

    public InviteButtonClickHandler(ProfilePopupDialogFragment profilePopupDialogFragment) {
        super(1);
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A null view throws before any work is done.
        if ((View) o == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        TextView textView = ProfilePopupDialogFragment.getBinding(this.fragment).invite;
        j2.y.d.i.b(textView, "binding.invite");
        if (!textView.isActivated()) {
            ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
            String str = profilePopupDialogFragment.participantId;
            w3.a.a.a_2 tree = w3.a.a.c;
            // An empty participant id skips the invite with no message.
            if (!(str.length() == 0)) {
                GuestInvitationManager manager = profilePopupDialogFragment.getInvitationManager();
                // The request uses the manager's roomId and chains InvitationStatusConsumer built
                // on the same manager.
                q3.a.v<LiveRoomGuestInvitationStatusInfo> invitation = manager.liveRoomApi.inviteLiveRoomGuest(manager.roomId, str).p(new InvitationStatusConsumer<>(manager));
                j2.y.d.i.b(invitation, "liveRoomApi.inviteLiveRo\u2026it)\n                    }");
                // GuestInvitationSentConsumer takes the result and InviteErrorHandler the failure,
                // both bound to the popup.
                invitation.o(new InviteSubscribeConsumer<>(profilePopupDialogFragment)).l(new InviteEnableAction(profilePopupDialogFragment)).z(SchedulerProvider.io()).I(profilePopupDialogFragment.getInvitationManager().uiScheduler).F(new GuestInvitationSentConsumer<>(profilePopupDialogFragment), new InviteErrorHandler<>(profilePopupDialogFragment));
            }
        } else {
            ProfilePopupDialogFragment profilePopupDialogFragment2 = this.fragment;
            String str2 = profilePopupDialogFragment2.participantId;
            w3.a.a.a_2 tree2 = w3.a.a.c;
            LiveRoomFragment liveRoomFragment = profilePopupDialogFragment2.findParentInterface(LiveRoomFragment.class);
            // If no LiveRoomFragment is among the parents, the cancel click does nothing.
            if (liveRoomFragment != null) {
                q3.a.c completable = j.d.b.a.a.c0(liveRoomFragment.cancelGuestInvitation(str2).t(new DisableInviteConsumer<>(profilePopupDialogFragment2)).q(new InviteButtonRunnable(0, profilePopupDialogFragment2)),
                        "parent.observeCancelInvi\u2026AndroidSchedulers.main())");
                f lazyViewModel = profilePopupDialogFragment2.invitationViewModel;
                j2.a.k property = ProfilePopupDialogFragment.$$delegatedProperties[3];
                // The clear signal comes from the GuestInvitationViewModel held by the popup's
                // invitationViewModel. A null signal throws.
                q3.a.l0.b clearSignal = ((GuestInvitationViewModel) lazyViewModel.getValue()).clearSignal;
                if (clearSignal == null) {
                    throw null;
                }
                q3.a.e0.e.a.q hiddenSignal = new q3.a.e0.e.a.q(clearSignal);
                j2.y.d.i.b(hiddenSignal, "getClearSignal().hide()");
                // The cancel completable and the wrapped clear signal go to j.h.a.d.f.n.t.b.r
                // together. The result is subscribed with InviteButtonRunnable id 1 and
                // SilentErrorConsumer, while the cancel chain itself uses id 0.
                j.h.a.d.f.n.t.b.r(completable, hiddenSignal).E(new InviteButtonRunnable(1, profilePopupDialogFragment2), SilentErrorConsumer.INSTANCE);
            }
        }
        return j2.r.a;
    }
}
