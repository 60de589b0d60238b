/*
 * A roulette widget that layers the slice background, a ring of text labels and a play button.
 * Setting roulette rebuilds the labels and resets the spin only when the option list changes, or
 * just resets the spin when only playFee changes. Each label stores its order and slice angle as
 * tags. onGlobalLayout reads those tags to place the labels on a circle once the container has a
 * size. The listener is added on attach and removed on detach.
 */
package com.obbetra.bora.ui.roulette

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galtedor.bora.api.client.model.RouletteInfo
import com.obbetra.bora.R
import app.data.dpToPx
import app.ui.binding.RouletteBinding
import app.ui.roulette.RouletteClickListener
import shared.helper.android.data.format.common.util.FormatUtils
import kotlin.math.cos
import kotlin.math.sin

class RouletteView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * field still holds the previous value until the end of the setter, which the comparisons rely
     * on.
     */
    var roulette: RouletteInfo? = null
        set(value) {
            val prevOptions = field?.rouletteOptions ?: emptyList()
            val nextOptions = value?.rouletteOptions ?: emptyList()

            if (prevOptions != nextOptions) {
                // 다음으로 표현해야 되는 아이템의 개수에 따라서, 보이는 마지막 부분의 ChildView 구성
                val container = binding.containerRouletteText
                val counts = nextOptions.size
                // Reuses labels: 6 children for 4 options removes the first 2; 3 children for 5
                // options inflates 2 more, attached to the container.
                val delta = container.childCount - counts

                if (delta > 0) {
                    container.removeViews(0, delta)
                } else if (delta < 0) {
                    repeat(-1 * delta) {
                        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this.context),
                            R.layout.layout_roulette_text, this.binding.containerRouletteText, true)
                    }
                }

                // Slice angle in radians for onGlobalLayout, e.g. π/2 for 4 options; rotation
                // below uses the same slice in degrees.
                val anglePerChild = 2 * Math.PI / counts
                nextOptions.forEachIndexed { index, info ->
                    (this.binding.containerRouletteText.getChildAt(index) as TextView).let {
                        it.text = info.name
                        it.rotation = (360f / counts) * info.order
                        it.setTag(R.id.TAG_ORDER, info.order)
                        it.setTag(R.id.TAG_ANGLE, anglePerChild)
                    }
                }

                binding.rouletteView.options = nextOptions
                binding.container.rotation = 0f
                // A new option set starts the wheel at 0°, so the next spin does not begin from a
                // stale angle.
                rotationAngle = 0f
            } else if (field?.playFee != value?.playFee) {
                binding.container.rotation = 0f
                rotationAngle = 0f
            }

            field = value
        }

    /**
     * Set through setOnPlayClickListener.
     */
    @JvmField var onPlayClickListener: (() -> Unit)? = null
    /** The wheel's angle where the last spin stopped; the next spin starts from it. */
    @JvmField var rotationAngle: Float = 0f
    /**
     * Inflated and attached to this FrameLayout at construction, so it exists before the roulette
     * setter touches it.
     */
    @JvmField val binding : RouletteBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_roulette, this, true)

    init {
        // Play button clicks go through the throttling helper to RouletteClickListener, which is
        // given this view.
        FormatUtils.setOnThrottleClickListener(binding.playButton, action = RouletteClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every layout pass while attached, so labels follow size changes.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onGlobalLayout() {
        val container = binding.containerRouletteText
        val containerWidth = container.measuredWidth
        val containerHeight = container.measuredHeight

        // Skips passes before the container is measured; positions need a real width and height.
        if (containerWidth == 0 || containerHeight == 0) {
            return
        }

        for (child in container.children.filter { it is TextView }) {
            // Children without both tags are skipped.
            val index = child.getTag(R.id.TAG_ORDER) as? Int ?: continue
            val anglePerChild = child.getTag(R.id.TAG_ANGLE) as? Double ?: continue
            val rotate = anglePerChild * index

            // 한 개의 View 가 차지하는 정사각형의 한 변의 길이
            val length = sin(anglePerChild / 2) * containerWidth
            // 실제 계산된 값이 중간보다 넘지 않아야 함.
            val maxChildSize = dpToPx(50)
            // Width 800 px with 4 slices: sin(π/4)·800 ≈ 566, halved to 283, then capped at 50 dp;
            // a result of 0 falls back to the cap.
            var estimatedChildLength = (length / 2).toInt().coerceAtMost(maxChildSize)
            if (estimatedChildLength == 0) {
                estimatedChildLength = maxChildSize
            }

            val estimatedChildHeight = dpToPx(40) // 높이만 고정.
            val halfMargin = dpToPx(10)

            // Radius keeps the label's vertical middle a 10 dp margin inside the container edge.
            val radius = (containerWidth / 2) - (halfMargin) - (estimatedChildHeight / 2)
            val centerX = (containerWidth / 2) - (estimatedChildLength / 2).toDouble()
            val centerY = (containerHeight / 2) - (estimatedChildHeight / 2).toDouble()

            // x uses +sin and y uses −cos, so angle 0 is the top and angles grow clockwise,
            // matching the slices and label rotation.
            val leftMargin = (centerX + radius * sin(rotate)).toInt()
            val topMargin = (centerY - radius * cos(rotate)).toInt()

            (child.layoutParams as RelativeLayout.LayoutParams).let {
                // Only reassigns when something changed; setting layoutParams requests a layout,
                // which would call this listener again without end.
                if (it.leftMargin != leftMargin || it.topMargin != topMargin
                    || it.width != estimatedChildLength || it.height != estimatedChildHeight) {
                    it.width = estimatedChildLength
                    it.height = estimatedChildHeight
                    it.leftMargin = leftMargin
                    it.topMargin = topMargin
                    child.layoutParams = it
                }
            }
        }
    }

    fun setOnPlayClickListener(onClick: () -> Unit) {
        onPlayClickListener = onClick
    }

    fun setShowPlayButton(show: Boolean) {
        binding.playButton.visibility = if (show) View.VISIBLE else View.GONE
    }
}
