package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import app.live.event.message.LiveRoomParticipant;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;

import j2.u.f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks guest invitations by slot index, publishes the slot values on every change and keeps a
 * selected slot that points at a free candidate.
 */
public final class GuestInvitationManager extends ObservableHost {
    public static final j2.a.k[] delegatedProperties = {
            j2.y.d.w.c(new j2.y.d.l(j2.y.d.w.a(GuestInvitationManager.class), "selectedSlotIndex",
                    "getSelectedSlotIndex()Ljava/lang/Integer;")),
            j2.y.d.w.c(new j2.y.d.l(j2.y.d.w.a(GuestInvitationManager.class), "availableViewerEmpty",
                    "getAvailableViewerEmpty()Z"))};

    public final l3.m.p<Integer, LiveRoomParticipant> invitationSlots;
    public final q3.a.l0.a<Collection<LiveRoomParticipant>> invitationSlotChangedSubject;
    // Publishes the current slot values whenever the slot map changes
    public final l3.m.p.a slotListener = new l3.m.p.a() {
        @Override
        public void c(l3.m.p sender, Object key) {
            if (sender != null) {
                GuestInvitationManager.this.invitationSlotChangedSubject.f(sender.values());
            }
        }
    };
    /**
     * While this stays -1, every removal counts as freeing a full map, so the selection is
     * recomputed.
     */
    public int maxSlots = -1;
    public final LiveRoomApi liveRoomApi;
    public long selectedSlotTime = -1L;
    public final q3.a.l0.a<Boolean> enabledSubject;
    /**
     * Starts at the lowest long so the first status is always applied.
     */
    public long lastVersion = Long.MIN_VALUE;
    public final NotifyingValueDelegate selectedSlotIndexProperty;
    public final EqualityNotifyingDelegate availableViewerEmptyProperty;

    public GuestInvitationManager(LiveRoomApi liveRoomApi) {
        this.liveRoomApi = liveRoomApi;
        l3.m.m<Integer, LiveRoomParticipant> slots = new l3.m.m<>();
        slots.b(this.slotListener);
        this.invitationSlots = slots;
        this.invitationSlotChangedSubject = q3.a.l0.a.r0(this.invitationSlots.values());
        this.enabledSubject = q3.a.l0.a.r0(Boolean.TRUE);
        // The selection starts at slot 2.
        this.selectedSlotIndexProperty = new NotifyingValueDelegate<>(229, Integer.valueOf(2));
        this.availableViewerEmptyProperty = j.h.a.d.f.n.t.b.l1(12, Boolean.FALSE);
    }

    public final q3.a.p<Collection<LiveRoomParticipant>> observeInvitationSlotChanges() {
        return new q3.a.e0.e.e.j0<>(this.invitationSlotChangedSubject);
    }

    /**
     * If the map held at least maxSlots entries before the removal, a slot has just opened up and
     * the selection is recomputed.
     */
    public final void removeSlot(int slot) {
        int oldCount = this.invitationSlots.size();
        this.invitationSlots.remove(Integer.valueOf(slot));
        if (oldCount >= this.maxSlots) {
            this.assignNextFreeSlot();
        }
    }

    /**
     * If every candidate slot is occupied, the selection becomes null.
     */
    public final void assignNextFreeSlot() {
        // Candidates are slots 2..4 followed by maxSlots; the first one without an entry is selected
        Iterator iterator = f.J(new j2.a0.g(2, 4), this.maxSlots).iterator();
        Object freeSlot = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            int slot = ((Number) candidate).intValue();
            if (this.invitationSlots.get(Integer.valueOf(slot)) == null) {
                freeSlot = candidate;
                break;
            }
        }
        setSelectedSlotIndex((Integer) freeSlot);
    }

    public final void updateInvitationStatus(LiveRoomGuestInvitationStatusInfo invitationStatusInfo) {
        // Older versions are ignored. An equal version is applied again.
        if (invitationStatusInfo.getVersion() < this.lastVersion) {
            return;
        }

        // Drop pending invitations that are no longer part of the status
        Iterator<LiveRoomParticipant.GuestInvitationParticipant> iterator =
                this.filterInvitations(new InvitationMatcher(invitationStatusInfo)).iterator();
        // Removal goes through removeSlot so the selection can move to a freed slot.
        while (iterator.hasNext()) {
            this.removeSlot(iterator.next().slot);
        }

        List<LiveRoomGuestInvitationInfo> invitations = invitationStatusInfo.getInvitations();
        Collection<j2.r> results = new ArrayList<>(q3.a.h0.a.H(invitations, 10));
        for (LiveRoomGuestInvitationInfo invitation : invitations) {
            this.putInvitation(new LiveRoomParticipant.GuestInvitationParticipant(invitation.getSlot(), invitation));
            results.add(j2.r.a);
        }

        // The version is recorded only after the whole status has been applied.
        this.lastVersion = invitationStatusInfo.getVersion();
    }

    /**
     * Replaces any entry already held in that slot.
     */
    public final void putInvitation(LiveRoomParticipant inviting) {
        this.invitationSlots.put(inviting.slot, inviting);
        int slot = inviting.slot;
        Integer selectedSlot = this.getSelectedSlotIndex();
        // The selected slot has just been taken, so pick another free one
        if (selectedSlot != null && slot == selectedSlot.intValue()) {
            this.assignNextFreeSlot();
        }
    }

    public final Integer getSelectedSlotIndex() {
        return (Integer) this.selectedSlotIndexProperty.getValue(this, delegatedProperties[0]);
    }

    public final void setSelectedSlotIndex(Integer value) {
        this.selectedSlotIndexProperty.setValue(this, delegatedProperties[0], value);
    }

    /**
     * Only GuestInvitationParticipant entries are considered. A null predicate returns all of
     * them. The result is a new list, so callers may remove slots while iterating it.
     */
    public final List<LiveRoomParticipant.GuestInvitationParticipant> filterInvitations(
            j2.y.c.l<? super LiveRoomParticipant.GuestInvitationParticipant, Boolean> predicate) {
        List<LiveRoomParticipant.GuestInvitationParticipant> invitations = new ArrayList<>();
        for (Object element : this.invitationSlots.values()) {
            if (element instanceof LiveRoomParticipant.GuestInvitationParticipant) {
                invitations.add((LiveRoomParticipant.GuestInvitationParticipant) element);
            }
        }

        if (predicate != null) {
            List<LiveRoomParticipant.GuestInvitationParticipant> filtered = new ArrayList<>();
            for (LiveRoomParticipant.GuestInvitationParticipant invitation : invitations) {
                if (predicate.invoke(invitation)) {
                    filtered.add(invitation);
                }
            }
            invitations = filtered;
        }

        return invitations;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Detaches the listener so a cleared manager stops publishing slot changes.
        this.invitationSlots.e(this.slotListener);
    }
}
