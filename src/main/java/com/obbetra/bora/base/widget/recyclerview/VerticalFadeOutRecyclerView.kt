/*
 * Draws a RecyclerView whose top and bottom edges fade to transparent while more content can be
 * scrolled that way. The strip rects and gradient paints are built from the padded content area in
 * init and rebuilt on every size change. dispatchDraw renders the children into an offscreen
 * layer, then masks each strip with a DST_IN gradient. The fade length and which edges fade are
 * read once from styled attributes.
 */
package com.obbetra.bora.base.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.obbetra.bora.R
import app.data.DisplayKt
import kotlin.math.min

class VerticalFadeOutRecyclerView(context: Context, attrs: AttributeSet) :
        RecyclerView(context, attrs, 0) {
    val topFadeRect = Rect()
    val bottomFadeRect = Rect()

    /**
     * DST_IN keeps the already drawn children scaled by the paint's alpha, so the transparent end
     * of a gradient erases content and the black end leaves it intact.
     */
    val topFadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    val bottomFadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    val fadeLength: Int

    // 0 fades both edges, 1 only the top edge, 2 only the bottom edge
    val fadeEdges: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerticalFadeOutRecyclerView)

        fadeLength = a.getDimensionPixelSize(
                0,
                DisplayKt.dpToPx(10))

        fadeEdges = a.getInteger(
                1,
                0)

        if (fadeLength == 0) {
            topFadeRect.setEmpty()
            bottomFadeRect.setEmpty()
            topFadePaint.shader = null
        } else {
            updateTopFade(fadeLength)
            updateBottomFade(fadeLength)
        }

        a.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (visibility == GONE || fadeLength == 0) {
            super.dispatchDraw(canvas)
            return
        }

        // The layer isolates the children so DST_IN masks only them, not whatever lies behind the
        // view; restoreToCount composites the result.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        super.dispatchDraw(canvas)

        if (fadeEdges == 0 || fadeEdges == 1) {
            // The top fade is drawn only while content remains above, so it vanishes once the list
            // reaches its top.
            if (canScrollVertically(-1)) {
                canvas.drawRect(topFadeRect, topFadePaint)
            }
        }

        if (fadeEdges == 0 || fadeEdges == 2) {
            if (canScrollVertically(1)) {
                canvas.drawRect(bottomFadeRect, bottomFadePaint)
            }
        }

        canvas.restoreToCount(layer)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Rects and shaders depend on width, height and padding, so they are rebuilt whenever the
        // size changes.
        if (h != oldh || w != oldw) {
            updateTopFade(fadeLength)
            updateBottomFade(fadeLength)
        }
    }

    fun updateTopFade(fadeLength: Int) {
        // Clamped to the padded content height: fadeLength 30, height 100 and padding 10/10 give
        // min(30, 80) = 30, while height 40 gives min(30, 20) = 20.
        val realFadeLength = min(fadeLength, height - paddingTop - paddingBottom)
        val left = paddingLeft
        val top = paddingTop
        val right = width - paddingRight
        val bottom = top + realFadeLength

        topFadeRect.set(left, top, right, bottom)
        topFadePaint.shader = LinearGradient(left.toFloat(), top.toFloat(),
                left.toFloat(), bottom.toFloat(), topFadeColors, null, Shader.TileMode.CLAMP)
    }

    fun updateBottomFade(fadeLength: Int) {
        val barHeight = height - paddingTop - paddingBottom
        val realFadeLength = min(fadeLength, barHeight)
        val left = paddingLeft
        // Anchors the strip to the bottom of the padded area: paddingTop 10, barHeight 80 and
        // length 30 give top 60 and bottom 90.
        val top = paddingTop + barHeight - realFadeLength
        val right = width - paddingRight
        val bottom = top + realFadeLength

        bottomFadeRect.set(left, top, right, bottom)
        bottomFadePaint.shader = LinearGradient(left.toFloat(), top.toFloat(),
                left.toFloat(), bottom.toFloat(), bottomFadeColors, null, Shader.TileMode.CLAMP)
    }

    companion object {
        /**
         * Gradients run downward, so the top strip goes from erased to kept and the bottom strip
         * does the reverse.
         */
        val topFadeColors = intArrayOf(Color.TRANSPARENT, Color.BLACK)
        val bottomFadeColors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
    }
}
