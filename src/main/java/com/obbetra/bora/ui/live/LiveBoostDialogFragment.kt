/*
 * Shows a centered popup for a live room's boost and drives its purchase. Once the view exists, it
 * fetches the room's boost info and writes it into the LiveRoomViewModel that the layout is bound
 * to. Tapping the action button races a progress dialog against a deferred purchase call and
 * retries through RetryAttemptsFunction. It then passes the result or error to LiveBoostHandler or
 * BoostErrorHandler on the main thread. Both streams share one DESTROY_VIEW signal, so neither
 * outlives the dialog's view.
 */
package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.galtedor.bora.api.client.model.UserLiveBoostInfo
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.dialog.Dialogs
import app.activity.ParentFragmentGetter
import app.api.ApiClient
import app.live.event.message.LiveRoomViewModel
import app.live.room.BoostErrorHandler
import app.live.room.LiveBoostHandler
import app.live.room.LiveBoostPurchaseCall
import app.live.room.RetryAttemptsFunction
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.ui.binding.LiveBoostPopupBinding
import io.reactivex.internal.functions.Functions
import shared.helper.android.data.format.common.util.FormatUtils
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LiveBoostDialogFragment : BaseInjectDialogFragment() {

  private lateinit var binding: LiveBoostPopupBinding

  /**
   * Built from the view model store of the owner that ParentFragmentGetter returns, so this dialog
   * reads and writes the same LiveRoomViewModel as other users of that owner.
   */
  val viewModel: LiveRoomViewModel by lazy { ViewModelProvider(ParentFragmentGetter(this).invoke(), viewModelFactory).get(LiveRoomViewModel::class.java) }


  class BoostException : RuntimeException()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_live_boost, container,
        false)
    /**
     * Set before the root is returned, so the layout's expressions have the view model on their
     * first binding pass.
     */
    binding.setViewModel(viewModel)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The boost request is keyed by this room id, read from state that the shared view model
    // already holds.
    val roomId = viewModel.liveBoostStatus.roomId
    // One DESTROY_VIEW signal serves both the fetch and every purchase tap, ending all of them
    // together.
    val signal = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
    // The fetch result is applied on the main thread because it updates bound state. A failure is
    // only logged, so the dialog keeps whatever boost status it already had.
    FormatUtils.bindWithEvent(ApiClient.createApi(LiveRoomApi::class.java)
        .getLiveBoostByRoom(roomId), signal)
        .observeOn(SchedulerProvider.main())
        .subscribe({ liveBoostInfo ->
          viewModel.updateFromUserLiveBoostInfo(liveBoostInfo)
        }, { Timber.w(it) })

    FormatUtils.setOnThrottleClickListener(binding.actionButton) {
      val context = requireContext()
      // Whichever finishes first wins: the progress dialog or the boost request.
      val boost = Maybe.ambArray<UserLiveBoostInfo>(
          Dialogs.showProgress<UserLiveBoostInfo>(context, context.getString(R.string.loading), false).firstElement(),
          Maybe.defer<UserLiveBoostInfo>(LiveBoostPurchaseCall<Any>(this, context))
      ).retryWhen(RetryAttemptsFunction<Any, Any>(this, context))
          .observeOn(SchedulerProvider.main())
      // Completion without a value goes to the empty action. For example, the race can end without
      // an item, and then neither handler runs.
      FormatUtils.bindUntil(boost, signal)
          .subscribe(LiveBoostHandler<Any>(this, context), BoostErrorHandler(this, context),
              Functions.EMPTY_ACTION)
    }

    binding.closeButton.setOnClickListener { dismiss() }
  }

  override fun onStart() {
    super.onStart()
    dialog?.let {
      val window = it.window
      if (window != null) {
        val params = window.attributes
        // Window attributes are set here because the dialog's window exists by onStart. The popup
        // gets a fixed common width and stays centered.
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

    /**
     * Splits a seconds count into whole minutes and leftover seconds. For example, 125 gives
     * minute 2 and second 5, which is padded to "05" and formatted through R.string.timer.
     */
    @JvmStatic
    fun setTimerText(view: TextView, timer: Long) {
      val minute = TimeUnit.SECONDS.toMinutes(timer)
      val second = timer % TimeUnit.MINUTES.toSeconds(1)

      view.text = view.context.getString(R.string.timer,
          minute.toString(), second.toString().padStart(2, '0'))
    }
  }
}
