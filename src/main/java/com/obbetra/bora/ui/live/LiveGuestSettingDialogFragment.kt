package com.obbetra.bora.ui.live

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.activity.ParentFragmentGetter
import com.obbetra.bora.common.ui.ThrottledClickListener
import com.obbetra.bora.databinding.DialogFragmentLiveGuestSettingBinding
import com.obbetra.bora.ui.live.model.SlotViewModel
import unnamed.LiveGuestSettingClickListener

class LiveGuestSettingDialogFragment : BaseInjectDialogFragment() {

  private lateinit var binding: DialogFragmentLiveGuestSettingBinding

  private val vm: SlotViewModel by viewModels(ParentFragmentGetter(this)) { requireFactory() }


  private var preferences: SharedPreferences? = null

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater,
        R.layout.dialog_fragment_live_guest_setting, container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    binding.modeEnabled = vm.slotOpened
    binding.guestCount = vm.guestCount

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

  companion object
}
