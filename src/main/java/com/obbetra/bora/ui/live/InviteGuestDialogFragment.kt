/*
 * Shows a bottom-anchored dialog for putting guests into live-room invitation slots. Both view
 * models are taken from the parent fragment's ViewModelStore, so the dialog reads and changes the
 * parent's state rather than holding its own. onActivityCreated sets the focused slot, clears
 * reserved entries, binds the view model and then starts several Rx streams. These streams cover
 * slot occupancy, a combined participant list, list-source state and invitation-slot changes, and
 * they feed the adapter and views on the main thread. Every stream ends at the view's DESTROY_VIEW
 * signal, and the three slot views get per-index click handlers.
 */
package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.activity.LambdaClickListener
import app.data.PagedScrollPrefetcher
import app.ui.binding.InviteGuestBindingBase as DialogFragmentInviteGuestBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.live.event.message.LiveRoomParticipant.ParticipantState
import app.live.event.message.LiveRoomSlots as SlotViewModel
import app.live.room.GuestInvitationManager as InviteGuestViewModel
import app.live.room.*
import io.reactivex.rxkotlin.Observables
import unnamed.InviteGuestSlotHandler
import unnamed.MultiStepErrorLogConsumer

class InviteGuestDialogFragment : BaseInjectDialogFragment() {
    /**
     * Looked up in the parent fragment's store, so requireParentFragment throws
     * IllegalStateException if this dialog is not hosted by a fragment.
     */
    private val inviteGuestViewModel: InviteGuestViewModel by ViewModelLazy(
        InviteGuestViewModel::class,
        { requireParentFragment().viewModelStore },
        { defaultViewModelProviderFactory }
    )
    private val slotViewModel: SlotViewModel by ViewModelLazy(
        SlotViewModel::class,
        { requireParentFragment().viewModelStore },
        { defaultViewModelProviderFactory }
    )
    lateinit var binding: DialogFragmentInviteGuestBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Bottom)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_invite_guest, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Height in pixels is the dialog body plus the outside margin, so the margin stays
                // inside the window rather than being cut off.
                height = resources.getDimensionPixelSize(R.dimen.invite_guest_dialog_height) + resources.getDimensionPixelSize(R.dimen.bottom_dialog_outside_margin)
                gravity = Gravity.BOTTOM or Gravity.CENTER
                // Assigning the attributes back is what makes the window apply the changed width,
                // height and gravity.
                attributes = this
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.setCanceledOnTouchOutside(true)

        // Falls back to 2 when arguments are null or lack the key; 2 is the index bound to slotOne
        // below.
        val initialSlotIndex = arguments?.getInt(KEY_INITIAL_FOCUS_SLOT, 2) ?: 2
        inviteGuestViewModel.setSelectedSlotIndex(initialSlotIndex)

        val streamId = inviteGuestViewModel.selectedSlotTime
        // One shared signal, so every subscription below completes together when the view is
        // destroyed and none touches the binding afterwards.
        val lifecycleSignal = getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
        val vm = inviteGuestViewModel
        // 예약된 슬롯 상태를 비운다
        vm.invitationSlots.values.filterIsInstance<ParticipantState>().forEach {
            vm.invitationSlots.remove(it.type)
        }
        binding.setInviteViewModel(vm)

        // 슬롯 상황을 업데이트
        slotViewModel.observeGuests()
            .observeOn(SchedulerProvider.mainThread())
            .takeUntil(lifecycleSignal)
            .subscribe(GuestSlotUpdater<Any>(this), MultiStepErrorLogConsumer.zeroArg)

        // 게스트 리스트 소스
        val participantListSource = RoomParticipantListSource(streamId)
        // 스크롤 데이터 프리패치
        val prefetcher = PagedScrollPrefetcher(participantListSource)
        binding.guestList.run {
            addOnScrollListener(prefetcher.scrollListener)
            setHasFixedSize(true)
        }
        val adapter = InviteGuestAdapter(ReserveSelectedSlotFunction(vm))
        // combineLatest waits until all three sources have emitted once, then re-emits with the
        // latest value of each whenever any of them changes.
        Observables.combineLatest(
            participantListSource.observeList(),
            slotViewModel.observeGuests(),
            vm.observeInvitationSlotChanges())
            .observeOn(SchedulerProvider.mainThread())
            .takeUntil(lifecycleSignal)
            .subscribe(
                GuestListFilter<Any>(adapter, this, participantListSource, lifecycleSignal),
                MultiStepErrorLogConsumer.oneArg)

        participantListSource.observeState()
            .observeOn(SchedulerProvider.mainThread())
            .takeUntil(lifecycleSignal)
            .subscribe(
                GuestInviteBinder<Any>(this, participantListSource, lifecycleSignal),
                MultiStepErrorLogConsumer.twoArg)

        // A second, separate subscription to the same invitation-slot stream already used in the
        // combined list above.
        vm.observeInvitationSlotChanges()
            .observeOn(SchedulerProvider.mainThread())
            .takeUntil(lifecycleSignal)
            .subscribe(
                InvitationSlotsConsumer<Any>(adapter, this, participantListSource, lifecycleSignal),
                MultiStepErrorLogConsumer.threeArg)

        binding.guestList.run {
            this.adapter = adapter
        }

        // Slot indices 2, 3 and 4 map to slotOne, slotTwo and slotThree; each slot gets a handler
        // built with 0 for the avatar click and one built with 1 for the remove-icon click.
        listOf(
            2 to binding.slotOne,
            3 to binding.slotTwo,
            4 to binding.slotThree
        ).forEach { (slotIndex, slot) ->
            slot.setOnSlotClickListener(InviteGuestSlotHandler(0, slotIndex, this))
            slot.setOnRemoveGuestClickListener(InviteGuestSlotHandler(1, slotIndex, this))
        }

        binding.subtitle.setOnClickListener(LambdaClickListener(InviteGuestClickHandler(this, lifecycleSignal), 500L, 500L))
    }

    companion object {
        /**
         * Argument key read in onActivityCreated for the slot that starts focused.
         */
        const val KEY_INITIAL_FOCUS_SLOT = "initialFocusSlot"

        // the dialog's helpers (app.live.room, unnamed) read its invitation state
        @JvmStatic fun viewModelOf(fragment: InviteGuestDialogFragment): InviteGuestViewModel = fragment.inviteGuestViewModel
    }
}
