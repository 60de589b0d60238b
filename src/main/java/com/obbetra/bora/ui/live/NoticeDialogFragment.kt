/*
 * Full-screen transparent dialog for editing a notice, sharing the live room view model with its
 * parent fragment. The view is inflated in onCreateView. onActivityCreated then wires the focus,
 * clear and click helpers from app.live.room and a text-change stream, and each of them receives
 * this fragment. The helpers close the dialog through the companion functions, which hide the
 * keyboard and, in one case, also dismiss.
 */
package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.data.StatusBarStyle
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.ui.binding.InputFormBinding
import app.live.event.message.LiveRoomViewModel as LiveViewModel
import app.live.room.ClearTextClickListener
import app.live.room.NoticeDialogClickHandler
import app.live.room.NoticeDialogClickListener
import app.live.room.NoticeTextFocusRunnable
import app.live.room.NoticeTextWatcher
import com.jakewharton.rxbinding3.widget.textChanges
import shared.helper.android.data.format.common.util.FormatUtils
import app.activity.LambdaClickListener

class NoticeDialogFragment : BaseInjectDialogFragment() {

	/**
	 * Set in onCreateView; reading it before then throws because it is lateinit.
	 */
	lateinit var binding: InputFormBinding

	/**
	 * Resolved from the parent fragment's store, so it is the same instance the parent uses. It
	 * throws if this dialog has no parent fragment.
	 */
	val liveViewModel: LiveViewModel by ViewModelLazy(
			LiveViewModel::class,
			{ requireParentFragment().viewModelStore },
			{ viewModelFactory }
	)

	/**
	 * The text stream stops at DESTROY_VIEW, so it never touches a binding from a destroyed view.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		binding.inputField.apply {
			// Posted so that focus is requested after the field is laid out.
			post(NoticeTextFocusRunnable(this, this@NoticeDialogFragment))
		}

		binding.closeButton.setOnClickListener(ClearTextClickListener(this))

		binding.hintView.setOnClickListener(LambdaClickListener(
				NoticeDialogClickListener(this), 500L, 500L
		))

		binding.labelView.setOnClickListener(LambdaClickListener(
				NoticeDialogClickHandler(this), 500L, 500L
		))

		// Text changes of the notice field until the view is destroyed.
		binding.inputField.textChanges()
				.observeOn(SchedulerProvider.main())
				.takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
				.subscribe(NoticeTextWatcher<CharSequence>(this), NoticeTextErrorHandler)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(
				inflater,
				R.layout.dialog_fragment_notice,
				container,
				false
		)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// The window exists by onStart, and reassigning attributes applies the full-screen size;
		// editing them in place alone would not.
		dialog?.window?.run {
			attributes.apply {
				width = ViewGroup.LayoutParams.MATCH_PARENT
				height = ViewGroup.LayoutParams.MATCH_PARENT
			}.also {
				attributes = it
			}

			FormatUtils.setStatusBarStyle(this, StatusBarStyle.TRANSPARENT_DARK.color, StatusBarStyle.TRANSPARENT_DARK.lightIcons)
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.TransparentFullScreenDialogStyle)

	override fun onDestroyView() {
		super.onDestroyView()
	}

	fun showSnackbar() {
		// Hides the keyboard for the root view, and is skipped when the fragment has no activity.
		activity?.let { FormatUtils.hideKeyboard(it, binding.root) }
	}

	fun showSnackbarAndDismiss() {
		showSnackbar()
		dismiss()
	}

	fun dismissDialog() = dismiss()

	companion object {
		// the notice's helpers (app.live.room) call these
		@JvmStatic fun refreshLayout(fragment: NoticeDialogFragment) = fragment.showSnackbar()
		@JvmStatic fun refreshAndClose(fragment: NoticeDialogFragment) = fragment.showSnackbarAndDismiss()
	}

}

/**
 * Logs text-stream errors so they do not reach RxJava's global error handler.
 */
private object NoticeTextErrorHandler : io.reactivex.functions.Consumer<Throwable> {
	override fun accept(throwable: Throwable) {
		timber.log.Timber.e(throwable)
	}
}
