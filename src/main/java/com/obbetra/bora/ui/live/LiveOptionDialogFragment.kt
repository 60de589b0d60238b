package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.activity.ParentFragmentGetter
import com.obbetra.bora.common.ui.ThrottledClickListener
import com.obbetra.bora.databinding.DialogFragmentLiveOptionBinding
import com.obbetra.bora.rx.android.lifecycle.LifecycleEvent
import com.obbetra.bora.rx.android.schedulers.AndroidSchedulers
import com.obbetra.bora.ui.live.model.LiveViewModel
import com.obbetra.bora.ui.live.model.SlotViewModel
import timber.log.Timber
import unnamed.LiveOptionClickListener

class LiveOptionDialogFragment : BaseInjectDialogFragment() {

  private lateinit var binding: DialogFragmentLiveOptionBinding

  private val vm: LiveViewModel by viewModels(ParentFragmentGetter(this)) { requireFactory() }
  private val slotVm: SlotViewModel by viewModels(ParentFragmentGetter(this)) { requireFactory() }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_live_option, container,
        false)
    return binding.root
  }

  companion object

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val arg = arguments ?: throw IllegalArgumentException()
    val host = arg.getBoolean("extra_live_is_host")
    val cameraOn = arg.getBoolean("extra_live_camera_on")
    binding.enabled = cameraOn

    if (!host) {
      slotVm.observeGuests()
          .filter(SelfSlotAbsentPredicate(this))
          .observeOn(AndroidSchedulers.main())
          .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
          .subscribe(OptionListRefresher(this), { Timber.w(it) })
    }

    binding.state = vm
    binding.visible = host

    binding.flip.setOnClickListener(
        ThrottledClickListener(LiveOptionClickListener(1, this), 500L, 500L)
    )
    binding.switchCamera.setOnClickListener(
        ThrottledClickListener(LiveOptionClickListener(2, this), 500L, 500L)
    )

    binding.mute.setOnClickListener(
      ThrottledClickListener(LiveOptionMicToggle(this, host), 500L, 500L)
    )
    binding.noticeButton.setOnClickListener(
      ThrottledClickListener(LiveOptionClickListener(3, this), 500L, 500L)
    )
    binding.editTitle.setOnClickListener(
      ThrottledClickListener(LiveOptionClickListener(4, this), 500L, 500L)
    )
    binding.shareButton.setOnClickListener(
      ThrottledClickListener(LiveOptionClickListener(0, this), 500L, 500L)
    )
  }

  override fun onStart() {
    super.onStart()
    dialog?.let {
      it.window?.let {
        val params = it.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.dimAmount = 0f
        it.attributes = params
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.DialogStyle_Bottom)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
