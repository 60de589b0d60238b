package com.obbetra.bora.ui.webview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import com.obbetra.bora.R
import app.activity.LambdaClickListener
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.retry.RetryAttemptsFlatMapper
import com.obbetra.bora.core.retry.RetryPolicy
import com.obbetra.bora.databinding.DialogFragmentDirectMessageSettingBinding
import com.obbetra.bora.extension.bindSingleToLifecycle
import com.obbetra.bora.rx.android.lifecycle.FragmentLifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider

class DirectMessageSettingDialogFragment : BaseInjectDialogFragment() {

    private lateinit var binding: DialogFragmentDirectMessageSettingBinding

    /**
     * Activity-scoped, so this is the same instance the activity fills with chatRoomId in its
     * onCreate; a fragment-scoped model would have no room id.
     */
    private val viewModel by activityViewModels<DirectMessageSettingViewModel> { viewModelFactory }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding is assigned in onCreateView, which runs before onActivityCreated, so it is ready
        // here.
        binding.title.button.setOnClickListener(LambdaClickListener(DirectMessageSettingClick(this), 500L, 500L))    // 닫기
        binding.notification.setOnClickListener(LambdaClickListener(ToggleNotificationClick(this), 500L, 500L))
        binding.block.setOnClickListener(LambdaClickListener(BlockUserClick(this), 500L, 500L))
        binding.exit.setOnClickListener(LambdaClickListener(LeaveRoomClickHandler(this), 500L, 500L))

        // 대화방 푸시 설정 관련
        viewModel.chatApi
            .getChatRoomPreference(viewModel.chatRoomId)
            .retryWhen(RetryAttemptsFlatMapper(RetryPolicy()))
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { binding.notification.isEnabled = false }
            .doFinally { binding.notification.isEnabled = true }
            .bindSingleToLifecycle(getLifecycleSignal(FragmentLifecycleEvent.DESTROY_VIEW))
            .subscribe({
                // Only a successful load overwrites the flag. When retries run out, the error is
                // dropped and the toggle is enabled again with the model's earlier value.
                viewModel.enabledNotification = it.enabledNotification
            }, { })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_direct_message_setting, container, false)
        binding.model = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after the dialog exists, so the window fills the screen along with
        // FullScreenDialogStyle.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.FullScreenDialogStyle)
}
