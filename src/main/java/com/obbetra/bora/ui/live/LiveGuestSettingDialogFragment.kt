/*
 * Bottom sheet for choosing a room's guest mode and guest count. It opens showing slotOpened and
 * slotLayout from the LiveRoomSlots view model that it shares with its parent. Each choice control
 * sends an index to a shared LiveGuestSettingClickListener, and the save button runs a throttled
 * GuestSettingsSaveAction. The two send methods copy the binding's chosen values back into the
 * shared slots, and bindingOf lets outside helpers reach the binding.
 */
package com.obbetra.bora.ui.live

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.activity.ParentFragmentGetter
import app.activity.LambdaClickListener as ThrottledClickListener
import app.ui.binding.GuestModeBinding as DialogFragmentLiveGuestSettingBinding
import app.live.event.message.LiveRoomSlots as SlotViewModel
import app.live.room.GuestSettingsSaveAction
import unnamed.LiveGuestSettingClickListener

class LiveGuestSettingDialogFragment : BaseInjectDialogFragment() {

  lateinit var binding: DialogFragmentLiveGuestSettingBinding

  /**
   * Scoped to the parent's view model store, so slot changes made here reach the parent's
   * LiveRoomSlots.
   */
  val vm: SlotViewModel by ViewModelLazy(SlotViewModel::class, { ParentFragmentGetter(this).invoke().viewModelStore }, { viewModelFactory })


  /**
   * JvmField exposes this as a plain field to Java callers. It is null until something assigns it.
   */
  @JvmField var preferences: SharedPreferences? = null

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater,
        R.layout.dialog_fragment_live_guest_setting, container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The binding is seeded from the shared slots so the sheet starts on the room's current
    // settings.
    binding.setModeEnabled(vm.slotOpened)
    binding.setGuestCount(vm.slotLayout)

    // The index tells the shared listener which control fired: 0 to 3 for the four count buttons,
    // and 4 and 5 for the two mode rows below.
    binding.noGuestButton.setOnClickListener(LiveGuestSettingClickListener(0, this))
    binding.oneGuestButton.setOnClickListener(LiveGuestSettingClickListener(1, this))
    binding.twoGuestButton.setOnClickListener(LiveGuestSettingClickListener(2, this))
    binding.threeGuestButton.setOnClickListener(LiveGuestSettingClickListener(3, this))

    binding.inviteModeLayout.setOnClickListener(LiveGuestSettingClickListener(4, this))
    binding.openModeLayout.setOnClickListener(LiveGuestSettingClickListener(5, this))

    binding.actionButton.setOnClickListener(
        ThrottledClickListener(GuestSettingsSaveAction(this), 500L, 500L))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), R.style.DialogStyle_Bottom)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // after the server took the new settings: the room's slots follow them
  fun sendGuestOrientationChanged() {
    vm.slotOpened = binding.modeEnabled
  }

  fun sendGuestSlotLayoutChanged(roomId: Long, layout: String) {
    // If the binding holds no guest count, the elvis return leaves slotLayout at its previous
    // value.
    vm.slotLayout = binding.guestCount ?: return
  }

  companion object {
    @JvmStatic fun bindingOf(fragment: LiveGuestSettingDialogFragment) = fragment.binding
  }
}
