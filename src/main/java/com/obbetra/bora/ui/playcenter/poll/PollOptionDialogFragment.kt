/*
 * Shows a full-screen dialog for editing poll options, a title and a fee, and restores a draft of
 * these from SharedPreferences under the keys below. The binding is created in onCreateView and
 * used in onActivityCreated. That method builds the option adapter, pushes the restored values
 * into the binding and the view model, and hands each listener to a small handler class that gets
 * this fragment. The view model comes from the parent fragment's ViewModelProvider, so it is
 * shared with that fragment. Pressing back asks for confirmation before the dialog closes.
 */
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
import androidx.lifecycle.ViewModelProvider
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.dialog.Dialogs
import app.activity.DebouncedClickListener
import app.activity.ParentFragmentGetter
import app.ui.binding.DialogFragmentPollOptionBinding
import app.live.poll.ui.AddOptionAction
import app.live.poll.ui.DialogButtonClickListener
import app.live.poll.ui.FeeSelectedHandler
import app.live.poll.ui.FocusNextOnEditorAction
import app.live.poll.ui.OptionFocusChangeListener
import app.live.poll.ui.PollOptionEditAdapter
import app.live.poll.ui.PollToggleHandler
import app.live.poll.ui.PollViewModel
import app.live.poll.ui.ShowFeeInfoAction
import app.live.poll.ui.StringListTypeReference
import app.activity.LambdaClickListener
import unnamed.PollOptionClickHandler
import app.device.JsonMapperHolder
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

private const val KEY_OPTIONS = "poll_options"
private const val KEY_OPTIONS_FEE_ENABLED = "poll_options_fee_enabled"
private const val KEY_OPTIONS_FEE = "poll_options_fee"
private const val KEY_TITLE = "poll_title"

class PollOptionDialogFragment: BaseInjectDialogFragment() {

    companion object

    public lateinit var binding: DialogFragmentPollOptionBinding

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Lazy, so the provider is built on first use in onActivityCreated rather than when the
     * fragment is constructed.
     */
    val viewModel by lazy { ViewModelProvider(ParentFragmentGetter(this).invoke(), viewModelFactory).get(PollViewModel::class.java) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without constraints from the view model, nothing is set up: no adapter, no restored
        // values and no listeners.
        val constraints = viewModel.constraintsInfo ?: return

        // The stored value is a JSON list of strings. When none is stored, the editor starts with
        // two empty options.
        val options = sharedPreferences.getString(KEY_OPTIONS, null)?.let {
            JsonMapperHolder.getMapper().readValue<ArrayList<String>>(it, StringListTypeReference())
        } ?: arrayListOf("", "")

        val adapter = PollOptionEditAdapter(options, constraints)
        binding.setAdapter(adapter)
        binding.optionList.itemAnimator = null

        binding.searchInput.setRawInputType(InputType.TYPE_CLASS_TEXT)

        viewModel.feeEnabled = sharedPreferences.getBoolean(KEY_OPTIONS_FEE_ENABLED, false)
        binding.setViewModel(viewModel)

        binding.setQuery(sharedPreferences.getString(KEY_TITLE, null) ?: "")
        // A stored fee below 0 becomes null, including the -1 default used when no fee is saved.
        binding.feeView.fee = sharedPreferences.getLong(KEY_OPTIONS_FEE, -1).takeIf { it >= 0 }

        binding.feeView.setOnFeeChangeListener(FeeSelectedHandler(this))

        binding.feeView.setOnExpandedListener(PollToggleHandler(this))
        binding.feeView.setInfoClickListener(ShowFeeInfoAction(this))

        binding.addButton.setOnClickListener(LambdaClickListener(AddOptionAction(this, adapter), 500L, 500L))
        binding.titleLayout.subtitleView.setOnClickListener(DialogButtonClickListener(this))
        // The cancel and title-clear buttons share PollOptionClickHandler, told apart by its first
        // argument.
        binding.titleLayout.cancelButton.setOnClickListener(LambdaClickListener(PollOptionClickHandler(0, this), 500L, 500L))
        binding.searchInput.setOnFocusChangeListener(OptionFocusChangeListener(this))
        binding.searchInput.setOnEditorActionListener(FocusNextOnEditorAction.INSTANCE)
        binding.titleInputClear.setOnClickListener(LambdaClickListener(PollOptionClickHandler(1, this), 500L, 500L))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<DialogFragmentPollOptionBinding>(inflater, R.layout.dialog_fragment_poll_option, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ConfirmDialog(this, requireContext(), R.style.TransparentFullScreenDialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ConfirmDialog(private val fragment: PollOptionDialogFragment, context: Context, theme: Int): Dialog(context, theme) {
        /**
         * Back does not close the dialog directly. Only a true answer from the confirm dialog,
         * delivered on the main thread, calls the Dialog's own onBackPressed. The chain ends at
         * the first DESTROY_VIEW signal, so an answer that arrives after the view is gone is
         * dropped, and errors are only logged.
         */
        override fun onBackPressed() {
            Dialogs.confirm(fragment.requireContext(), fragment.getString(R.string.confirm_delete_common), null, false, fragment.getString(R.string.button_ok), fragment.getString(R.string.button_cancel))
                    .filter { it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).firstElement())
                    .subscribe({
                        super.onBackPressed()
                    }, {
                        Timber.e(it)
                    })
        }
    }
}
