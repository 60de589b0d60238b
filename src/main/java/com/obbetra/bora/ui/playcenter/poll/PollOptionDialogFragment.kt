package com.obbetra.bora.ui.playcenter.poll

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.dialog.Dialogs
import app.activity.DebouncedClickListener
import app.activity.ParentFragmentGetter
import com.obbetra.bora.databinding.DialogFragmentPollOptionBinding
import app.device.JsonMapperHolder
import com.obbetra.bora.rx.lifecycle.event.LifecycleEvent2
import com.shared.android.ui.view.ext.util.takeUntil
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

private const val KEY_OPTIONS = "poll_options"
private const val KEY_OPTIONS_FEE_ENABLED = "poll_options_fee_enabled"
private const val KEY_OPTIONS_FEE = "poll_options_fee"
private const val KEY_TITLE = "poll_title"

class PollOptionDialogFragment: BaseInjectDialogFragment() {

    companion object

    private lateinit var binding: DialogFragmentPollOptionBinding

    @Inject
    lateinit var preferences: SharedPreferences

    private val vm by viewModels<PollViewModel>(ParentFragmentGetter(this))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without constraintsInfo nothing is bound and no listener is set.
        val constraints = vm.constraintsInfo ?: return

        // Options are saved as a JSON string list; with nothing saved, two empty options are
        // offered.
        val options = preferences.getString(KEY_OPTIONS, null)?.let {
            JsonMapperHolder.mapper.readValue<ArrayList<String>>(it, StringListTypeReference())
        } ?: arrayListOf("", "")

        val adapter = PollOptionEditAdapter(options, constraints)
        binding.adapter = adapter
        binding.optionList.itemAnimator = null

        // Sets the input class without replacing the field's other text settings, so the keyboard
        // can show an action key.
        binding.searchInput.setRawInputType(InputType.TYPE_CLASS_TEXT)

        vm.feeEnabled = preferences.getBoolean(KEY_OPTIONS_FEE_ENABLED, false)
        binding.viewModel = vm

        binding.query = preferences.getString(KEY_TITLE, null) ?: ""
        // -1 means no saved fee; any negative value becomes null.
        binding.feeView.setFee(preferences.getLong(KEY_OPTIONS_FEE, -1).takeIf { it >= 0 })

        binding.feeView.setOnFeeChangeListener(FeeSelectedHandler(this))

        binding.feeView.setOnExpandedListener(PollToggleHandler(this))
        binding.feeView.setInfoClickListener(ShowFeeInfoAction(this))

        binding.addButton.setOnClickListener(DebouncedClickListener(AddOptionAction(this, adapter), 500L, 500L))
        binding.titleLayout.container.setOnClickListener(DialogButtonClickListener(this))
        // The integer picks the shared handler's action: 0 here for OK, 1 below for clearing the
        // title.
        binding.titleLayout.okButton.setOnClickListener(DebouncedClickListener(PollOptionClickHandler(0, this), 500L, 500L))
        binding.searchInput.setOnFocusChangeListener(OptionFocusChangeListener(this))
        binding.searchInput.setOnEditorActionListener(FocusNextOnEditorAction)
        binding.titleInputClear.setOnClickListener(DebouncedClickListener(PollOptionClickHandler(1, this), 500L, 500L))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onActivityCreated reads binding, so it must be assigned here first.
        binding = DataBindingUtil.inflate<DialogFragmentPollOptionBinding>(inflater, R.layout.dialog_fragment_poll_option, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom dialog is used so back presses can ask for confirmation.
        return ConfirmDialog(this, requireContext(), R.style.TransparentFullScreenDialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ConfirmDialog(private val fragment: PollOptionDialogFragment, context: Context, theme: Int): Dialog(context, theme) {
        override fun onBackPressed() {
            // Only a positive answer reaches super.onBackPressed; an answer arriving after the
            // view is destroyed is dropped, and errors are only logged.
            Dialogs.confirm(fragment.requireContext(), fragment.getString(R.string.confirm_delete_common))
                    .filter { it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .subscribe({
                        super.onBackPressed()
                    }, {
                        Timber.e(it)
                    })
        }
    }
}
