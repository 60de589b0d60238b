/*
 * Shows a full-screen dialog where the user edits a list of roulette options and an optional fee,
 * both restored from SharedPreferences. onActivityCreated reads the constraints from the arguments
 * and builds the option adapter from the saved list. It also restores the saved fee and toggle
 * into the fee view and the shared RouletteViewModel, then hands the adapter and restored values
 * to the add and save click actions. A back press asks for confirmation before the dialog closes.
 * Because sharedPreferences is injected, loadOptions works only after injection.
 */
package com.obbetra.bora.ui.playcenter

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fasterxml.jackson.core.type.TypeReference
import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.dialog.Dialogs
import app.activity.ParentFragmentGetter
import app.data.dpToPx
import app.ui.binding.RouletteOptionFeeBinding
import app.playcenter.EditTextFocusRunnable
import app.playcenter.RouletteAddOptionAction
import app.playcenter.RouletteDismissClickListener
import app.playcenter.RouletteFeeChangeAction
import app.playcenter.RouletteGiftInfoClickAction
import app.playcenter.RouletteOptionAdapter
import app.playcenter.RouletteOptionDelayedAction
import app.playcenter.RouletteSaveClickAction
import app.playcenter.RouletteSwitchAction
import app.device.JsonMapperHolder
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.ui.fullscreen.GridSpacingDecoration
import app.live.room.RouletteViewModel
import shared.helper.android.data.format.common.util.FormatUtils
import timber.log.Timber
import javax.inject.Inject

class RouletteOptionDialogFragment : BaseInjectDialogFragment() {

    override fun onCreateDialog(instance: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.TransparentFullScreenDialogStyle) {
            /**
             * Back is intercepted here. Only a positive answer passes the filter and lets the
             * default dismissal run, and the subscription ends when the view is destroyed, so a
             * late answer does nothing.
             */
            override fun onBackPressed() {
                FormatUtils.bindUntil(
                    Dialogs.confirm(requireContext(), getString(R.string.confirm_delete_common), null, false, getString(R.string.button_ok), getString(R.string.button_cancel))
                        .filter { it },
                    getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
                ).subscribe({
                    super.onBackPressed()
                }, {
                    // If the confirmation stream fails, the error is logged and the dialog stays
                    // open.
                    Timber.e(it)
                })
            }
        }
    }

    /**
     * The view model is created lazily and scoped to the owner returned by ParentFragmentGetter,
     * not to this dialog. It therefore outlives the dialog and is shared with anything else
     * requesting it from that owner.
     */
    val viewModel: RouletteViewModel by lazy { ViewModelProvider(ParentFragmentGetter(this).invoke(), viewModelFactory).get(RouletteViewModel::class.java) }

    public lateinit var binding: RouletteOptionFeeBinding

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    companion object {
        private const val PREF_ROULETTE_OPTIONS = "roulette_options"
        private const val PREF_ROULETTE_OPTIONS_FEE_ENABLED = "roulette_options_fee_enabled"
        private const val PREF_ROULETTE_OPTIONS_FEE = "roulette_options_fee"

        fun newInstance(
            roomId: Long,
            rouletteConstraintsInfo: RouletteCreationConstraintsInfo?
        ): RouletteOptionDialogFragment {
            return RouletteOptionDialogFragment().apply {
                arguments = Bundle().apply {
                    // roomId is stored under its own key; the constraints may be passed as null
                    // here.
                    putLong("roomId", roomId)
                    putSerializable("rouletteConstraint", rouletteConstraintsInfo)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_roulette_option,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The constraints are cast to a non-null type, so a null value stored by newInstance makes
        // this step throw.
        val rouletteInfo = requireArguments().getSerializable("rouletteConstraint") as RouletteCreationConstraintsInfo
        val optionAdapter = RouletteOptionAdapter(loadOptions(), rouletteInfo)
        binding.setFeeState(optionAdapter)

        // 기존에 적용한 금액 정보
        val lastAppliedFee = sharedPreferences.getLong(PREF_ROULETTE_OPTIONS_FEE, -1)
        var lastAppliedFeeDto: Long? = lastAppliedFee
        // A stored -1, which is the default when nothing was saved, or any other negative number
        // becomes null. A stored 300 stays 300.
        if (lastAppliedFee < 0) {
            lastAppliedFeeDto = null
        }
        // 기존에 적용한 토글 활성화 여부
        val lastAppliedEnabled = sharedPreferences.getBoolean(PREF_ROULETTE_OPTIONS_FEE_ENABLED, false)

        binding.setPlayItem(viewModel)
        viewModel.setNeedRouletteOptionFee(lastAppliedEnabled)
        // feeChangeListener is still null when the restored fee is assigned, so the restore is not
        // reported through RouletteFeeChangeAction.
        binding.feeView.fee = lastAppliedFeeDto
        binding.feeView.setInfoClickListener(RouletteGiftInfoClickAction(this))
        binding.feeView.setOnFeeChangeListener(RouletteFeeChangeAction(this))
        binding.feeView.setOnExpandedListener(RouletteSwitchAction(this))

        binding.optionList.apply {
            // Spacing is converted from dp so the gaps scale with screen density: 16 dp on the
            // outer edges and 12 dp between cells.
            val innerMargin = dpToPx(12)
            val leftMargin = dpToPx(16)
            val topMargin = dpToPx(16)
            addItemDecoration(GridSpacingDecoration(leftMargin, topMargin, innerMargin))

            // With no item animator, changes to the option rows are applied without animation.
            itemAnimator = null
        }
        // The add and save actions share one adapter, so options added through one are seen by the
        // other.
        FormatUtils.setOnThrottleClickListener(binding.container, action = RouletteAddOptionAction(this, optionAdapter))
        // The save action gets the restored fee and toggle as they were when the dialog opened,
        // not their later state.
        FormatUtils.setOnThrottleClickListener(
            binding.includedLayout.cancelButton,
            action =
            RouletteSaveClickAction(
                this,
                optionAdapter,
                lastAppliedFeeDto,
                lastAppliedEnabled
            )
        )
        binding.includedLayout.subtitleView.setOnClickListener(RouletteDismissClickListener(this))

        // The condition holds only when the saved list has exactly one blank entry, which is also
        // what loadOptions returns when nothing is saved. Each call re-reads and parses the
        // preference. The focus action is posted so it runs after the current setup finishes.
        if (loadOptions().isNotEmpty() && loadOptions().size < 2 && loadOptions()[0].isEmpty()) {
            binding.optionList.post(RouletteOptionDelayedAction(this))
        }
    }

    // Moves the focus to the input of the option at the given position, if it is bound.
    fun focusOption(position: Int) {
        // With no adapter bound yet there is nothing to focus.
        val adapter = binding.mFeeState ?: return
        if (position < adapter.options.size) {
            // findViewHolderForAdapterPosition returns null for rows not currently laid out, and
            // the type check then skips them silently.
            val holder = binding.optionList.findViewHolderForAdapterPosition(position)
            if (holder is RouletteOptionAdapter.RouletteOptionViewHolder) {
                val input = holder.binding.inputView
                // Focusing is posted to the input itself, so it happens on a later pass instead of
                // inside this call.
                input.post(EditTextFocusRunnable(input))
            }
        }
    }

    /**
     * Options are stored as a JSON array of strings. When nothing is saved the result is one empty
     * option, so an absent preference never yields an empty list.
     */
    fun loadOptions(): List<String> = sharedPreferences.getString(PREF_ROULETTE_OPTIONS, null)?.let {
        JsonMapperHolder.getMapper().readValue(it, object : TypeReference<ArrayList<String>>() {})
    } ?: arrayListOf("")

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so sizing is done here. Reassigning the attributes is what
        // applies the new width and height.
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
    }
}
