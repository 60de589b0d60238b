/*
 * Shows dice as an animated Fresco image, sized and spaced by a DiceAnimation type, plus left and
 * right face icons picked from DiceFace by value. Assigning diceInfo works out the type, lays the
 * view out again only when that type changes, and resets the faces to a default pair. Play-button
 * clicks are throttled and passed to whatever onPlayClick holds when the click happens.
 */
package com.obbetra.bora.ui.playcenter.dice

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.galtedor.bora.api.client.model.DiceInfo
import com.obbetra.bora.R
import app.data.dpToPx
import app.playcenter.dice.state.DiceAnimation
import app.playcenter.dice.state.DiceAnimationListener
import app.playcenter.dice.state.DiceFace
import app.ui.binding.ViewDiceBinding
import shared.helper.android.data.format.common.util.FormatUtils

@SuppressLint("ViewConstructor")
class DiceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding by lazy {
        DataBindingUtil.inflate<ViewDiceBinding>(LayoutInflater.from(context), R.layout.view_dice, this, true)
    }

    /**
     * Equal values are ignored. A null info, or a quantity that no DiceAnimation value matches,
     * falls back to SINGLE, and the faces are reset even when the type stays the same.
     */
    var diceInfo: DiceInfo?= null
            set(value) {
                if (field == value) return
                field = value
                val type = DiceAnimation.values()
                        .firstOrNull { it.value == value?.quantity }
                        ?: DiceAnimation.SINGLE
                setDiceType(type)
                setResult(DEFAULT_SCORE)
            }

    fun setShowPlayButton(showPlayButton: Boolean) {
        binding.playButton.visibility = if (showPlayButton) View.VISIBLE else View.GONE
    }

    var diceType = DiceAnimation.SINGLE
        private set

    @JvmField var onPlayClick: (() -> Unit)? = null

    fun setOnPlayClickListener(onClick: () -> Unit) {
        this.onPlayClick = onClick
    }

    @JvmField var timestamp: Long = 0

    /**
     * Declared above init so it already exists when init calls updateLayout; every controller
     * built there gets this listener.
     */
    private val controllerListener = DiceAnimationListener(this)

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_dice, this, true)
        } else {
            updateLayout()
            FormatUtils.setOnThrottleClickListener(binding.playButton) {
                onPlayClick?.invoke()
            }
        }
    }

    private fun setDiceType(newType: DiceAnimation) {
        if (diceType == newType) return
        diceType = newType
        updateLayout()
    }

    /**
     * Each value must match a DiceFace value, or first throws. One value updates only the left
     * icon, values past the second are ignored, and an empty list changes nothing.
     */
    fun setResult(score: List<Int>) {

        if (score.isEmpty()) return

        val firstDice = DiceFace.values().first { it.value == score[0] }
        binding.leftIcon.setImageResource(firstDice.imageRes)

        if (score.size > 1) {
            val secondDice = DiceFace.values().first { it.value == score[1] }
            binding.rightIcon.setImageResource(secondDice.imageRes)
        }
    }

    fun updateLayout() {


        val dice = diceType

        binding.setPosition(dice.value)

        binding.diceAnimation.apply {
            setAspectRatio(dice.height)
            // Passing the current controller as the old one lets Fresco reuse it while it loads
            // this type's URI.
            controller = Fresco.newDraweeControllerBuilder()
                    .setUri(dice.url)
                    .setOldController(controller)
                    .setControllerListener(controllerListener)
                    .setAutoPlayAnimations(true)
                    .build()
        }

        val set = ConstraintSet()
        set.clone(binding.diceContainer)

        // SINGLE gets 1dp top and bottom margins, and other types get 5dp top and 4dp bottom. The
        // changes are made on a clone of the container's constraints and written back by applyTo.
        set.setMargin(binding.diceAnimation.id, ConstraintSet.TOP, if (diceType == DiceAnimation.SINGLE) 1.dpToPx() else 5.dpToPx())
        set.setMargin(binding.diceAnimation.id, ConstraintSet.BOTTOM, if (diceType == DiceAnimation.SINGLE) 1.dpToPx() else 4.dpToPx())
        set.constrainPercentWidth(R.id.dice_animation, dice.width)

        set.applyTo(binding.diceContainer)

    }

    companion object {
        private val DEFAULT_SCORE =  listOf(1,3)
    }
}
