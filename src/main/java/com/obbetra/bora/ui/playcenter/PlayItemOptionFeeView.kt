package com.obbetra.bora.ui.playcenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.obbetra.bora.R
import app.activity.LambdaClickListener
import com.obbetra.bora.databinding.ViewPlayItemOptionFeeBinding
import j.h.a.d.f.n.t.b

/**
 * In edit mode (layout preview) the layout is inflated without data binding, so binding stays
 * unset and none of the listeners are attached.
 */
class PlayItemOptionFeeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Set only outside edit mode. Reading it, or any property below, in edit mode throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ViewPlayItemOptionFeeBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_play_item_option_fee, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_play_item_option_fee, this, true)
            binding.feeSwitch.setOnCheckedChangeListener(ExpandedCheckListener(this))

            binding.feeInput.addTextChangedListener(FeeTextWatcher(this))

            binding.feeHelp.setOnClickListener(LambdaClickListener({
                this.infoClickListener?.invoke()
            }, 500L, 500L))

            // A tap anywhere in the container moves the focus to the fee input.
            binding.feeContainer.setOnClickListener(LambdaClickListener({
                binding.feeInput.requestFocus()
            }, 500L, 500L))

            binding.feeInput.onFocusChangeListener = OptionFeeFocusListener(this)

            binding.deleteFeeInput.setOnClickListener(LambdaClickListener({
                binding.feeInput.setText("")
            }, 500L, 500L))
        }
    }

    var playItemConstraintInfo: PlayItemConstraintsInfo?
        get() = binding.playItemConstraintInfo
        set(value) {
            binding.playItemConstraintInfo = value
        }

    var toggleLabel: String?
        get() = binding.toggleLabel
        set(value) {
            binding.toggleLabel = value
        }

    var feeLabel: String?
        get() = binding.feeLabel
        set(value) {
            binding.feeLabel = value
        }

    var expanded: Boolean
        get() = binding.expanded
        set(value) {
            binding.expanded = value
        }

    var fee: Long?
        get() = binding.fee
        set(value) {
            binding.fee = value
        }

    /**
     * All three stay null until their setters are called. An info click before then does nothing.
     */
    internal var infoClickListener: (() -> Unit)? = null
    internal var expandedListener: ((Boolean) -> Unit)? = null
    internal var feeChangeListener: ((Long) -> Unit)? = null

    fun setInfoClickListener(action: () -> Unit) {
        infoClickListener = action
    }

    fun setOnExpandedListener(action: (Boolean) -> Unit) {
        expandedListener = action
    }

    fun setOnFeeChangeListener(action: (Long) -> Unit) {
        feeChangeListener = action
    }

    fun hideKeyboard() {
        // Focus is cleared first so that the fee input no longer holds it.
        clearFocus()
        b.P0(context, this, 0, 2)
    }
}
