/*
 * A full-screen dialog that shows settings for one direct-message chat room and loads that room's
 * notification preference. The layout is data-bound to DirectMessageSettingViewModel, which is
 * taken from the host activity's ViewModelStore, so it relies on chatRoomId having been set there
 * first. onActivityCreated wires four click targets to handlers that each receive this fragment,
 * then requests the preference from the chat API. While that request runs, the notification row
 * stays disabled, and a successful result is written into the view model. The subscription is tied
 * to the view-destroy signal.
 */
package com.obbetra.bora.ui.webview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy

import com.obbetra.bora.R
import app.activity.LambdaClickListener
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.retry.RetryAttemptsFlatMapper
import app.retry.BackoffCounter
import app.ui.binding.SwitchSettingBinding2 as DialogFragmentDirectMessageSettingBinding
import app.chat.webview.BlockUserClick
import app.chat.webview.DirectMessageSettingClick
import app.chat.webview.DirectMessageSettingViewModel
import app.chat.webview.LeaveRoomClickHandler
import app.chat.webview.ToggleNotificationClick
import shared.helper.android.data.format.common.util.FormatUtils
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as FragmentLifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider

class DirectMessageSettingDialogFragment : BaseInjectDialogFragment() {

    private lateinit var binding: DialogFragmentDirectMessageSettingBinding

    /**
     * Scoped to requireActivity().viewModelStore, so it resolves to the same instance
     * DirectMessageWebViewActivity fills with chatRoomId; a fragment-scoped store would create a
     * fresh view model without that id.
     */
    private val viewModel by ViewModelLazy(DirectMessageSettingViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })

    /**
     * Runs after onCreateView, so the lateinit binding is already assigned; touching it any
     * earlier would throw UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.includedLayout.backView.setOnClickListener(LambdaClickListener(DirectMessageSettingClick(this), 500L, 500L))    // 닫기
        binding.frameLayout.setOnClickListener(LambdaClickListener(ToggleNotificationClick(this), 500L, 500L))
        binding.actionTitleText.setOnClickListener(LambdaClickListener(BlockUserClick(this), 500L, 500L))
        binding.descriptionText.setOnClickListener(LambdaClickListener(LeaveRoomClickHandler(this), 500L, 500L))

        // 대화방 푸시 설정 관련
        viewModel.chatApi
            .getChatRoomPreference(viewModel.chatRoomId)
            .retryWhen(RetryAttemptsFlatMapper<Any, Any>(BackoffCounter(0L, 0L, null, 7)) as io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<*>>)
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { binding.frameLayout.isEnabled = false }
            .doFinally { binding.frameLayout.isEnabled = true }
            .let { FormatUtils.bindWithEvent(it, getLifecycleSignal(FragmentLifecycleEvent.DESTROY_VIEW)) }
            .subscribe({
                // Only success updates the toggle. The empty error handler swallows a failure that
                // outlasts the retries and leaves the view model unchanged, while doFinally
                // re-enables frameLayout in every case.
                viewModel.setEnabledNotification(it.enabledNotification)
            }, { })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        binding = DataBindingUtil.inflate<DialogFragmentDirectMessageSettingBinding>(inflater, R.layout.dialog_fragment_direct_message_setting, container, false)
        binding.setToggleModel(viewModel)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it stretches the window to
        // fill the screen, alongside the full-screen style chosen in onCreateDialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.FullScreenDialogStyle)

    companion object {
        // Lets callers outside the class, including Java, reach the private viewModel of a given
        // fragment.
        @JvmStatic
        fun viewModelOf(fragment: DirectMessageSettingDialogFragment): DirectMessageSettingViewModel = fragment.viewModel
    }
}
