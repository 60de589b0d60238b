/*
 * On every animation frame, copies the animator's value into both scale axes of the roulette's
 * winOption view.
 */
package app.ui.roulette

import android.animation.ValueAnimator
import com.obbetra.bora.ui.roulette.RouletteView

class RouletteAnimatorListener(private val roulette: RouletteView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val value = animation.animatedValue as Float
        roulette.binding.winOption.scaleX = value
        roulette.binding.winOption.scaleY = value
    }
}
