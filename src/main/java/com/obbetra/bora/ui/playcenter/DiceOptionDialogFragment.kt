package com.obbetra.bora.ui.playcenter

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.activity.LambdaClickListener
import app.activity.ParentFragmentGetter
import app.dialog.Dialogs
import app.playcenter.DiceFeeChangeAction
import app.playcenter.DiceFeeInfoClickAction
import app.playcenter.DiceFeeSaveAction
import app.playcenter.DiceToggleAction
import app.playcenter.dice.state.DiceAnimation
import app.playcenter.dice.state.DiceViewModel
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.ui.binding.PlayOptionBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import shared.helper.android.data.format.common.util.FormatUtils
import timber.log.Timber
import unnamed.DiceOptionClickListener
import javax.inject.Inject

private const val KEY_OPTION_COUNT = "dice_option_count"
private const val KEY_OPTION_FEE = "dice_option_fee"
private const val KEY_OPTION_FEE_ENABLED = "dice_option_fee_enabled"

/**
 * The host's dice set-up: one or two dice and an optional play fee. The choices are kept in the
 * sharedPreferences, the settings go to the server through DiceFeeSaveAction. The dice view model is
 * the parent fragment's (the live room), the room id comes as the "roomId" argument.
 */
class DiceOptionDialogFragment : BaseInjectDialogFragment() {

    companion object

    public lateinit var binding: PlayOptionBinding

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    val viewModel: DiceViewModel by lazy { ViewModelProvider(ParentFragmentGetter(this).invoke(), viewModelFactory).get(DiceViewModel::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back asks before the unsaved choices are dropped, as in the other play item dialogs.
        return object : Dialog(requireContext(), R.style.TransparentFullScreenDialogStyle) {
            override fun onBackPressed() {
                FormatUtils.bindUntil(
                    Dialogs.confirm(requireContext(), getString(R.string.confirm_delete_common), null, false, getString(R.string.button_ok), getString(R.string.button_cancel))
                        .filter { it },
                    getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
                ).subscribe({
                    super.onBackPressed()
                }, {
                    Timber.e(it)
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_dice_option, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val roomId = arguments?.getLong("roomId") ?: 0L

        // The dice count chosen last time; an unknown count falls back to one die.
        val count = sharedPreferences.getInt(KEY_OPTION_COUNT, DiceAnimation.SINGLE.value)
        val diceType = DiceAnimation.values().firstOrNull { it.value == count } ?: DiceAnimation.SINGLE
        viewModel.setDiceType(diceType)
        // -1 means no saved fee.
        val fee = sharedPreferences.getLong(KEY_OPTION_FEE, -1).takeIf { it >= 0 }
        val feeEnabled = sharedPreferences.getBoolean(KEY_OPTION_FEE_ENABLED, false)

        binding.setOption(viewModel)
        binding.setEnabled(feeEnabled)
        binding.feeView.fee = fee
        binding.feeView.setInfoClickListener(DiceFeeInfoClickAction(this))
        binding.feeView.setOnFeeChangeListener(DiceFeeChangeAction(this))
        binding.feeView.setOnExpandedListener(DiceToggleAction(this))

        binding.leftView.root.setOnClickListener(DiceOptionClickListener(0, this))
        binding.rightView.root.setOnClickListener(DiceOptionClickListener(1, this))
        binding.fee.subtitleView.setOnClickListener(DiceOptionClickListener(2, this))
        // The save action compares against the choices as they were when the dialog opened.
        binding.fee.cancelButton.setOnClickListener(LambdaClickListener(DiceFeeSaveAction(this, diceType, feeEnabled, fee, roomId), 500L, 500L))
    }
}
