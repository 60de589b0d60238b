/*
 * Keeps guest invitations in an observable map keyed by slot number and republishes the map's
 * values through a BehaviorSubject on every change. It also keeps a selected slot index that
 * points at the first free candidate slot. updateInvitationStatus applies server status snapshots:
 * it skips older versions, removes invitations the snapshot no longer lists, then puts every
 * listed invitation. removeSlot and putInvitation can each move the selection when a slot frees up
 * or gets taken. onCleared detaches the map listener and completes clearedSignal.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import app.live.event.message.LiveRoomParticipant;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.NotifyingValueDelegate;
import app.rx.delegate.ObservableHost;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GuestInvitationManager extends ObservableHost {
    /**
     * Metadata passed to the two delegates; index 0 is selectedSlotIndex and index 1 is
     * availableViewerEmpty.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuestInvitationManager.class), "selectedSlotIndex",
                    "getSelectedSlotIndex()Ljava/lang/Integer;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GuestInvitationManager.class), "availableViewerEmpty",
                    "getAvailableViewerEmpty()Z"))};

    /**
     * The key is the participant's type field, which serves as its slot number.
     */
    public final ObservableMap<Integer, LiveRoomParticipant> invitationSlots;
    /**
     * Seeded with the map's values view, so a new subscriber gets the current slots at once.
     */
    public final BehaviorSubject<Collection<LiveRoomParticipant>> invitationSlotChangedSubject;
    // Publishes the current slot values whenever the slot map changes
    public final ObservableMap.OnMapChangedCallback<ObservableMap<Integer, LiveRoomParticipant>, Integer, LiveRoomParticipant> slotListener = new ObservableMap.OnMapChangedCallback<ObservableMap<Integer, LiveRoomParticipant>, Integer, LiveRoomParticipant>() {
        @Override
        public void onMapChanged(ObservableMap<Integer, LiveRoomParticipant> sender, Integer key) {
            if (sender != null) {
                GuestInvitationManager.this.invitationSlotChangedSubject.onNext(sender.values());
            }
        }
    };
    /**
     * Stays -1 until it is set. While it is -1, every removal reselects a slot, because any map
     * size is at least -1, and -1 is then also the last candidate in assignNextFreeSlot.
     */
    public int maxSlots = -1;
    public final LiveRoomApi liveRoomApi;
    public long selectedSlotTime = -1L;
    public final BehaviorSubject<Boolean> enabledSubject;
    /**
     * Starts at the smallest long, so the first status is applied whatever its version.
     */
    public long lastVersion = Long.MIN_VALUE;
    public final NotifyingValueDelegate selectedSlotIndexProperty;
    public final EqualityNotifyingDelegate availableViewerEmptyProperty;
    /**
     * The live room these invitations belong to (the live room sets it).
     */
    public long roomId;
    /**
     * True while a cancel the host asked for is shown as in progress (the live room clears it
     * three seconds later).
     */
    public boolean isCancelling;
    /**
     * Completes when the view model is cleared, ending what the live room started on it.
     */
    public final io.reactivex.subjects.CompletableSubject clearedSignal = io.reactivex.subjects.CompletableSubject.create();

    public GuestInvitationManager(LiveRoomApi liveRoomApi) {
        this.liveRoomApi = liveRoomApi;
        // The callback is registered before the map is stored, so every later put or remove
        // publishes through slotListener.
        ObservableArrayMap<Integer, LiveRoomParticipant> slots = new ObservableArrayMap<>();
        slots.addOnMapChangedCallback(this.slotListener);
        this.invitationSlots = slots;
        this.invitationSlotChangedSubject = BehaviorSubject.createDefault(this.invitationSlots.values());
        this.enabledSubject = BehaviorSubject.createDefault(Boolean.TRUE);
        // The selection starts at 2, the first slot assignNextFreeSlot tries.
        this.selectedSlotIndexProperty = new NotifyingValueDelegate<>(229, Integer.valueOf(2));
        this.availableViewerEmptyProperty = new EqualityNotifyingDelegate<>(12, Boolean.FALSE);
    }

    public final Observable<Collection<LiveRoomParticipant>> observeInvitationSlotChanges() {
        // hide() lets callers observe but not push values into the subject.
        return this.invitationSlotChangedSubject.hide();
    }

    public final void removeSlot(int slot) {
        int oldCount = this.invitationSlots.size();
        this.invitationSlots.remove(Integer.valueOf(slot));
        // The size is taken before the removal. With maxSlots 3 and three slots filled, removing
        // one reselects a free slot; with only two filled, the current selection is kept.
        if (oldCount >= this.maxSlots) {
            this.assignNextFreeSlot();
        }
    }

    public final void assignNextFreeSlot() {
        // Candidates are slots 2..4 followed by maxSlots; the first one without an entry is selected
        Iterator iterator = CollectionsKt.plus(new IntRange(2, 4), this.maxSlots).iterator();
        Object freeSlot = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            int slot = ((Number) candidate).intValue();
            if (this.invitationSlots.get(Integer.valueOf(slot)) == null) {
                freeSlot = candidate;
                break;
            }
        }
        // When every candidate is taken, freeSlot stays null and the selection becomes null.
        setSelectedSlotIndex((Integer) freeSlot);
    }

    public final void updateInvitationStatus(LiveRoomGuestInvitationStatusInfo invitationStatusInfo) {
        // Only strictly older versions are dropped, so a snapshot with the same version is applied
        // again.
        if (invitationStatusInfo.getVersion() < this.lastVersion) {
            return;
        }

        // Drop pending invitations that are no longer part of the status
        Iterator<LiveRoomParticipant.GuestInvitationParticipant> iterator =
                this.filterInvitations(new InvitationMatcher(invitationStatusInfo)).iterator();
        // Each removal can reselect a slot, as described in removeSlot.
        while (iterator.hasNext()) {
            this.removeSlot(iterator.next().type);
        }

        // An invitation put at a slot that is already occupied replaces the entry there.
        List<LiveRoomGuestInvitationInfo> invitations = invitationStatusInfo.getInvitations();
        Collection<kotlin.Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(invitations, 10));
        for (LiveRoomGuestInvitationInfo invitation : invitations) {
            this.putInvitation(new LiveRoomParticipant.GuestInvitationParticipant(invitation.getSlot(), invitation));
            results.add(kotlin.Unit.INSTANCE);
        }

        // The version is recorded only after the snapshot has been fully applied.
        this.lastVersion = invitationStatusInfo.getVersion();
    }

    public final void putInvitation(LiveRoomParticipant inviting) {
        // The put fires slotListener, so subscribers see the new slot before the selection
        // changes.
        this.invitationSlots.put(inviting.type, inviting);
        int slot = inviting.type;
        Integer selectedSlot = this.getSelectedSlotIndex();
        // The selected slot has just been taken, so pick another free one
        if (selectedSlot != null && slot == selectedSlot.intValue()) {
            this.assignNextFreeSlot();
        }
    }

    public final Integer getSelectedSlotIndex() {
        // This can return null after assignNextFreeSlot finds no free candidate.
        return (Integer) this.selectedSlotIndexProperty.getValue(this, delegatedProperties[0]);
    }

    public final void setSelectedSlotIndex(Integer value) {
        this.selectedSlotIndexProperty.setValue(this, delegatedProperties[0], value);
    }

    public final List<LiveRoomParticipant.GuestInvitationParticipant> filterInvitations(
            Function1<? super LiveRoomParticipant.GuestInvitationParticipant, Boolean> predicate) {
        // A new list is built, so callers never hold a live view of the map.
        List<LiveRoomParticipant.GuestInvitationParticipant> invitations = new ArrayList<>();
        // Entries that are not guest invitations are skipped.
        for (Object element : this.invitationSlots.values()) {
            if (element instanceof LiveRoomParticipant.GuestInvitationParticipant) {
                invitations.add((LiveRoomParticipant.GuestInvitationParticipant) element);
            }
        }

        // A null predicate returns every invitation.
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
        // The callback is removed first, so no change made during teardown is published;
        // completing clearedSignal then ends whatever was bound to it.
        this.invitationSlots.removeOnMapChangedCallback(this.slotListener);
        this.clearedSignal.onComplete();
    }
}
