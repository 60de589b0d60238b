/*
 * Wraps a fee-input layout in a ConstraintLayout that exposes its data-binding variables as
 * properties and reports user actions through three optional callbacks. The init block inflates
 * the layout and wires the checkbox, text field, focus and buttons to helper listeners that each
 * receive this view. Callers then register their lambdas through the setter methods. Outside edit
 * mode the binding must exist before any property is read or written.
 */
package com.obbetra.bora.ui.playcenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.obbetra.bora.R
import app.activity.LambdaClickListener
import app.playcenter.ExpandedCheckListener
import app.playcenter.FeeTextWatcher
import app.playcenter.OptionFeeFocusListener
import app.playcenter.PlayItemConstraintsInfo
import app.ui.binding.FeeInputBinding
import app.ui.binding.SettingsItemBinding
import shared.helper.android.data.format.common.util.FormatUtils

class PlayItemOptionFeeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    lateinit var binding: FeeInputBinding

    init {
        // In the layout editor only the plain layout is inflated and binding is left unset, so
        // reading any property below there would throw UninitializedPropertyAccessException.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_play_item_option_fee, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_play_item_option_fee, this, true)
            binding.checkbox.setOnCheckedChangeListener(ExpandedCheckListener(this))

            binding.inputField.addTextChangedListener(FeeTextWatcher(this))

            // The edit button looks up infoClickListener when it is clicked, so a listener set
            // after construction still takes effect, and nothing happens while it is null.
            binding.editButton.setOnClickListener(LambdaClickListener({
                this.infoClickListener?.invoke()
            }, 500L, 500L))

            (binding as SettingsItemBinding).rootLayout.setOnClickListener(LambdaClickListener({
                // Tapping anywhere on the root layout moves focus into the fee input field.
                binding.inputField.requestFocus()
            }, 500L, 500L))

            binding.inputField.onFocusChangeListener = OptionFeeFocusListener(this)

            binding.infoButton.setOnClickListener(LambdaClickListener({
                // The info button clears the fee field, and the text watcher registered above sees
                // this like any other edit.
                binding.inputField.setText("")
            }, 500L, 500L))
        }
    }

    var playItemConstraintInfo: PlayItemConstraintsInfo?
        get() = binding.SettingModel
        set(value) {
            binding.setSettingModel(value)
        }

    var toggleLabel: String?
        get() = binding.Name
        set(value) {
            binding.setDescription(value)
        }

    var feeLabel: String?
        get() = binding.Description
        set(value) {
            binding.setName(value)
        }

    var expanded: Boolean
        get() = binding.Checked
        set(value) {
            binding.setEnabled(value)
        }

    /**
     * The fee is held in the binding's Timestamp variable, so the getter returns whatever was last
     * written there, including null.
     */
    var fee: Long?
        get() = binding.Timestamp
        set(value) {
            binding.setTimestamp(value)
        }

    /**
     * All three callbacks stay null until the setters below are called. They are internal, with
     * two exposed as JvmField, so code in the same module can read them directly.
     */
    internal var infoClickListener: (() -> Unit)? = null
    @JvmField internal var expandedListener: ((Boolean) -> Unit)? = null
    @JvmField internal var feeChangeListener: ((Long) -> Unit)? = null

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
        // Focus is cleared first so the field stops editing, then FormatUtils is asked to hide the
        // keyboard for this view.
        clearFocus()
        FormatUtils.hideKeyboard(context, this)
    }
}
