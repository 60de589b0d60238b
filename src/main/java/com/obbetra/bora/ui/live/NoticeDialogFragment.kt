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
import com.obbetra.bora.core.rx.lifecycle.LifecycleEvent2
import com.obbetra.bora.core.rx.scheduler.SchedulerProvider
import app.ui.binding.InputFormBinding
import com.obbetra.bora.ui.live.model.LiveViewModel
import app.activity.LambdaClickListener

/**
 * Full-screen dialog for editing the notice.
 */
class NoticeDialogFragment : BaseInjectDialogFragment() {

	private lateinit var binding: InputFormBinding

	/**
	 * Shares the parent fragment's LiveViewModel through the parent's store. requireParentFragment
	 * throws if there is no parent fragment.
	 */
	val liveViewModel: LiveViewModel by ViewModelLazy(
			LiveViewModel::class,
			{ requireParentFragment().viewModelStore },
			{ viewModelFactory }
	)

	/**
	 * binding is set in onCreateView, which runs before this.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		binding.editNotice.apply {
			// Posted so the focus request runs after the field is attached.
			post(NoticeTextFocusRunnable(this, this@NoticeDialogFragment))
		}

		binding.closeButton.setOnClickListener(ClearTextClickListener(this))

		binding.okButton.setOnClickListener(LambdaClickListener(
				NoticeDialogClickListener(this), 500L, 500L
		))

		binding.cancelButton.setOnClickListener(LambdaClickListener(
				NoticeDialogClickHandler(this), 500L, 500L
		))

		// Text changes of the notice field until the view is destroyed.
		j.j.a.f.c(binding.editNotice)
				.R(SchedulerProvider.ui())
				.h0(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
				.a0(NoticeTextWatcher(this), NoticeTextErrorHandler.instance, q3.a.e0.b.a.c, q3.a.e0.b.a.d)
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
		dialog?.window?.run {
			// Assigning attributes back makes the window apply the new size; changing the fields
			// alone does not.
			attributes.apply {
				width = ViewGroup.LayoutParams.MATCH_PARENT
				height = ViewGroup.LayoutParams.MATCH_PARENT
			}.also {
				attributes = it
			}

			j.h.a.d.f.n.t.b.I1(this, StatusBarStyle.TRANSPARENT_DARK)
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.TransparentFullScreenDialogStyle)

	override fun onDestroyView() {
		super.onDestroyView()
	}

	fun showSnackbar() {
		activity?.let { j.h.a.d.f.n.t.b.P0(it, binding.root, 0, 2) }
	}

	/**
	 * If activity is null, no snackbar is shown, but v() still runs.
	 */
	fun showSnackbarAndDismiss() {
		showSnackbar()
		v()
	}

	companion object

}
