/*
 * Draws and drives a horizontal slider for a signed Long value. Touches are mapped to progress
 * along a track that fills 70% of the width. onDraw draws the track, a highlight from the pivot to
 * the progress, a pivot dot, the thumb and a label above it. The four bounded properties keep a
 * new value only if it differs and fits the current range, and each accepted change redraws. Touch
 * handling writes progress, then notifies the single listener.
 */
package com.obbetra.bora.ui.beauty

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.data.dpToPx
import app.data.dpToPxFloat
import com.obbetra.bora.R
import kotlin.math.abs

/**
 * Simple View that draws a SlideBar for beauty effects. The differences from SeekBar are;
 *
 * - thumb can be dragged by tapping anywhere
 * - thumb has shadow, and a label showing progress on top
 * - there's a pivot circle that marks where the progress track starts
 * - (Important) supporting negative progress
 */
class BeautyEffectSlideBar : View {

    companion object {
        @JvmStatic
        fun configure(view: BeautyEffectSlideBar, minProgress: Long, maxProgress: Long, progress: Long, pivot: Long) {
            view.minProgress = minProgress
            view.maxProgress = maxProgress
            view.progress = progress
            view.pivot = pivot
        }

        private val thumbSize = dpToPx(21)
        private val pivotSize = dpToPx(7)
        private val trackHeight = dpToPx(3)
        private val cornerRadius = dpToPxFloat(1.5f)
        private val shadowOffsetY = dpToPxFloat(1f)
        private val shadowRadius = dpToPxFloat(2f)
    }

    /**
     * Changing a bound does not clamp progress or pivot, so they can end up outside a narrowed
     * range until set again.
     */
    var minProgress: Long = -100
        set(value) {
            if (field != value && maxProgress > value) {
                field = value
                invalidate()
            }
        }

    var maxProgress: Long = 100
        set(value) {
            if (field != value && value > minProgress) {
                field = value
                invalidate()
            }
        }

    var pivot: Long = 0
        set(value) {
            if (field != value && minProgress <= value && maxProgress >= value) {
                field = value
                invalidate()
            }
        }

    /**
     * Setting progress from code only redraws; the listener is called solely from touch handling.
     */
    var progress: Long = 0
        set(value) {
            if (field != value && minProgress <= value && maxProgress >= value) {
                field = value
                invalidate()
            }
        }

    private val trackFraction = 0.7f


    private val progressDistance: Long
        get() = maxProgress - minProgress

    /**
     * With width 1000 and thumbRadius 30, trackWidth is 670 and trackXOffset 135, so the track
     * runs from x 165 to 835, leaving 165 on each side.
     */
    private val trackWidth: Float
        get() = width.toFloat() * trackFraction - thumbRadius

    private val trackXOffset: Float
        get() = (width.toFloat() * (1 - trackFraction) - thumbRadius) * 0.5f

    private val labelBounds = Rect()
    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private val thumbRadius = thumbSize * 0.5f

    private var onProgressChanged: ((progress: Long) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        setWillNotDraw(false)
        thumbPaint.color = ContextCompat.getColor(context, R.color.hakuna_yellow01)
        thumbPaint.setShadowLayer(shadowRadius, 0f, shadowOffsetY, ContextCompat.getColor(context, R.color.black_40))

        labelPaint.apply {
            textSize = dpToPxFloat(13f)
            color = ContextCompat.getColor(context, R.color.white)
            typeface = Typeface.DEFAULT_BOLD
            setShadowLayer(2f, 0f, 1f, ContextCompat.getColor(context, R.color.black_40))
        }.getTextBounds("-100", 0, 3, labelBounds)
    }

    fun setOnProgressChangedListener(onChanged: (progress: Long) -> Unit) {
        onProgressChanged = onChanged
    }

    /**
     * Every down, move and up sets progress, so a tap anywhere jumps the thumb there, and
     * returning true keeps the rest of the gesture coming to this view.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE -> {
                progress = when {
                    event.x <= trackXOffset + thumbRadius -> minProgress
                    event.x >= trackXOffset + thumbRadius + trackWidth -> maxProgress
                    else -> {
                        // Linear map from track x to progress, truncated toward zero before adding
                        // minProgress: with the track above and range -100..100, x 400 gives 235 /
                        // 670 * 200 ≈ 70.1, so progress is -30.
                        val selectedProgress = ((event.x - trackXOffset - thumbRadius) / trackWidth * progressDistance).toLong() + minProgress
                        selectedProgress
                    }
                }

                // The listener fires on every handled event, including the up and any move that
                // leaves progress unchanged.
                invalidate()
                onProgressChanged?.invoke(progress)

                return true
            }
        }

        return false
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val trackWidth = trackWidth
        val offset = trackXOffset
        val textHeight = labelBounds.height()

        // Draw background
        trackPaint.color = ContextCompat.getColor(context, R.color.black_50)
        trackRect.apply {
            left = thumbRadius + offset
            // The track is centred on height / 2 pushed down by the label height, which leaves
            // room for the label above the thumb.
            top = height * 0.5f + textHeight - trackHeight * 0.5f
            right = offset + trackWidth + thumbRadius
            bottom = height * 0.5f + textHeight + trackHeight * 0.5f
        }

        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)

        // Update progress track
        trackPaint.color = ContextCompat.getColor(context, R.color.hakuna_yellow01)

        // The highlight runs from the pivot's x toward the progress: with range -100..100, pivot 0
        // and progress -40 on the 165..835 track, it starts at 500 with length 134, so the else
        // branch fills 366..500.
        val progressFraction = abs(progress - pivot).toFloat() / progressDistance.toFloat()
        val progressLength = progressFraction * trackWidth
        val startPosition = abs(pivot - minProgress).toFloat() / progressDistance.toFloat() * trackWidth + offset + thumbRadius
        if (progress - pivot > 0L) {
            trackRect.left = startPosition
            trackRect.right = startPosition + progressLength
        } else {
            trackRect.left = startPosition - progressLength
            trackRect.right = startPosition
        }
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)

        canvas.drawCircle(startPosition, height * 0.5f + textHeight, pivotSize * 0.5f, trackPaint)

        // Draw thumb
        val thumbPosition = (progress - minProgress).toFloat() / progressDistance.toFloat() * trackWidth + thumbRadius + offset
        // Thumb x uses the same linear mapping as touch handling, so a tap puts the thumb under
        // the finger, up to truncation.
        canvas.drawCircle(thumbPosition, height * 0.5f + textHeight, thumbSize * 0.5f, thumbPaint)

        // Draw label
        val label = progress.toString()
        // labelBounds now holds this label's bounds, which the next onDraw and onMeasure then use
        // for the label height.
        labelPaint.getTextBounds(label, 0, label.length, labelBounds)
        canvas.drawText(label, thumbPosition - labelBounds.width() * 0.5f, height * 0.5f - dpToPx(8), labelPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
// NOTE: width will depend on parent.
        val desiredWidth = 0
        // resolveSize with a desired width of 0 yields the spec size only under EXACTLY; with
        // wrap_content the view measures 0 wide.
        val desiredHeight = thumbSize + labelBounds.height() * 2 + dpToPx(8)

        var height = desiredHeight

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

// Measure Height
        if (heightMode != MeasureSpec.UNSPECIFIED) {
// Can't be bigger than...
            height = desiredHeight.coerceAtMost(heightSize)
        }

        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), height)
    }
}
