/*
 * Full-width bottom panel of live-room options, shown without dimming the room behind it. Its
 * arguments decide whether the viewer is the host and whether the camera is on. The panel binds
 * that state with the room view model, and each control gets a throttled listener. For a guest, it
 * watches the guest slots. Once SelfSlotAbsentPredicate passes, OptionListRefresher calls
 * refreshOptions, which closes the panel. The companion lets outside helpers reach the room view
 * model and the parent interface.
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
import app.activity.ParentFragmentGetter
import app.activity.LambdaClickListener as ThrottledClickListener
import app.ui.binding.ToggleRowBinding as DialogFragmentLiveOptionBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AndroidSchedulers
import app.live.event.message.LiveRoomViewModel as LiveViewModel
import app.live.event.message.LiveRoomSlots as SlotViewModel
import app.live.room.LiveOptionMicToggle
import app.live.room.OptionListRefresher
import app.live.room.SelfSlotAbsentPredicate
import timber.log.Timber
import unnamed.LiveOptionClickListener

class LiveOptionDialogFragment : BaseInjectDialogFragment() {

  private lateinit var binding: DialogFragmentLiveOptionBinding

  /**
   * Both view models come from the parent's store, so the panel sees the same room and slot state
   * as its parent.
   */
  private val vm: LiveViewModel by ViewModelLazy(LiveViewModel::class, { ParentFragmentGetter(this).invoke().viewModelStore }, { viewModelFactory })
  val slotVm: SlotViewModel by ViewModelLazy(SlotViewModel::class, { ParentFragmentGetter(this).invoke().viewModelStore }, { viewModelFactory })

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_live_option, container,
        false)
    return binding.root
  }

  // the guest's own slot is gone: its options no longer apply
  fun refreshOptions() = dismiss()

  companion object {
    // the option helpers (app.live.room, unnamed) read these
    @JvmStatic fun viewModelOf(fragment: LiveOptionDialogFragment): LiveViewModel = fragment.vm
    // This forwards to the base class's getParentInterface so that code outside the fragment can
    // look up an interface that the parent implements.
    @JvmStatic fun <T> getParentInterfaceFor(fragment: LiveOptionDialogFragment, clazz: Class<T>): T = fragment.getParentInterface(clazz)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // A missing arguments bundle throws. Absent flags inside it read as false, which means a
    // non-host with the camera off.
    val arg = arguments ?: throw IllegalArgumentException()
    val host = arg.getBoolean("extra_live_is_host")
    val cameraOn = arg.getBoolean("extra_live_camera_on")
    binding.setEnabled(cameraOn)

    // Only guests can lose their slot, so hosts never subscribe to slot changes.
    if (!host) {
      slotVm.observeGuests()
          .filter(SelfSlotAbsentPredicate<Any>(this))
          .observeOn(AndroidSchedulers.main())
          .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
          .subscribe(OptionListRefresher<Any>(this), { Timber.w(it) })
    }

    binding.setState(vm)
    binding.setVisible(host)

    // The index selects the action in the shared LiveOptionClickListener: 1 and 2 here, and 3, 4
    // and 0 for the text rows below.
    binding.toggleButton.setOnClickListener(
        ThrottledClickListener(LiveOptionClickListener(1, this), 500L, 500L)
    )
    binding.switchContainer.setOnClickListener(
        ThrottledClickListener(LiveOptionClickListener(2, this), 500L, 500L)
    )

    // The mic toggle gets the host flag because its behavior depends on the viewer's role.
    binding.toggleContainer.setOnClickListener(
      ThrottledClickListener(LiveOptionMicToggle(this, host), 500L, 500L)
    )
    binding.titleText.setOnClickListener(
      ThrottledClickListener(LiveOptionClickListener(3, this), 500L, 500L)
    )
    binding.subtitleText.setOnClickListener(
      ThrottledClickListener(LiveOptionClickListener(4, this), 500L, 500L)
    )
    binding.captionText.setOnClickListener(
      ThrottledClickListener(LiveOptionClickListener(0, this), 500L, 500L)
    )
  }

  override fun onStart() {
    super.onStart()
    dialog?.let {
      it.window?.let {
        val params = it.attributes
        // Full width and bottom gravity anchor the panel to the bottom edge, and a dim amount of 0
        // keeps the room behind it undimmed.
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
