/*
 * Copies each animated integer value into the progress bar of the fragment held by the given
 * ExpAnimationMapper.
 */
package app.gift.progress

import android.animation.ValueAnimator
import com.obbetra.bora.ui.gift.GiftListDialogFragment

internal class EarningProgressUpdateListener(private val expAnimation: ExpAnimationMapper<*, *>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        expAnimation.fragment.binding.progressBar.progress = animation.animatedValue as Int
    }
}
