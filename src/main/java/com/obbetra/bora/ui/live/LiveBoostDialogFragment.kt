package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import com.obbetra.bora.common.progressDialog
import app.activity.ParentFragmentGetter
import com.obbetra.bora.common.ui.setOnThrottledClickListener
import app.api.ApiClient
import com.obbetra.bora.databinding.DialogFragmentLiveBoostBinding
import com.obbetra.bora.rx.android.lifecycle.LifecycleEvent
import com.obbetra.bora.rx.android.schedulers.AndroidSchedulers
import com.obbetra.bora.rx.subscribeOnceSignal
import com.obbetra.bora.rx.untilSignal
import com.obbetra.bora.ui.live.model.LiveViewModel
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LiveBoostDialogFragment : BaseInjectDialogFragment() {

  private lateinit var binding: DialogFragmentLiveBoostBinding

  private val vm: LiveViewModel by viewModels(ParentFragmentGetter(this)) { requireFactory() }


  class BoostException : RuntimeException()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_live_boost, container,
        false)
    binding.viewModel = vm
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val roomId = vm.liveBoostStatus.roomId
    val signal = getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
    ApiClient.createApi(LiveRoomApi::class.java)
        .getLiveBoostByRoom(roomId)
        .subscribeOnceSignal(signal)
        .observeOn(AndroidSchedulers.main())
        .subscribe({ liveBoostInfo ->
          vm.updateFromUserLiveBoostInfo(liveBoostInfo)
        }, { Timber.w(it) })

    binding.liveBoostButton.setOnThrottledClickListener {
      val context = requireContext()
      // Whichever finishes first wins: the progress dialog or the boost request.
      val boost = Maybe.ambArray(
          progressDialog(context, cancelable = false).toMaybe(),
          Maybe.defer(LiveBoostPurchaseCall(this, context))
      ).retryWhen(RetryAttemptsFunction(this, context))
          .observeOn(AndroidSchedulers.main())
      boost.untilSignal(signal)
          .subscribe(LiveBoostHandler(this, context), BoostErrorHandler(this, context),
              BoostCompleteAction)
    }

    binding.closeButton.setOnClickListener { dismiss() }
  }

  override fun onStart() {
    super.onStart()
    dialog?.let {
      val window = it.window
      if (window != null) {
        val params = window.attributes
        params.width = resources.getDimensionPixelOffset(R.dimen.common_dialog_width)
        params.gravity = Gravity.CENTER
        window.attributes = params
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.DialogStyle)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {

    @JvmStatic
    fun setTimerText(view: TextView, timer: Long) {
      val minute = TimeUnit.SECONDS.toMinutes(timer)
      val second = timer % TimeUnit.MINUTES.toSeconds(1)

      view.text = view.context.getString(R.string.timer,
          minute.toString(), second.toString().padStart(2, '0'))
    }
  }
}
