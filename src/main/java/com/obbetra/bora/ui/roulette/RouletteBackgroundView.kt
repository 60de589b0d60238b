/*
 * Draws the roulette wheel's coloured slices, one equal pie wedge per option, placed by its order.
 * Assigning options redraws the view.
 */
package com.obbetra.bora.ui.roulette

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui.roulette.RouletteBoundsFactory
import com.galtedor.bora.api.client.model.RouletteOptionInfo

class RouletteBackgroundView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var options: List<RouletteOptionInfo> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bounds are built on first draw by RouletteBoundsFactory for this view, then reused.
     */
    private val rect: RectF by lazy(RouletteBoundsFactory(this))

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Four options give 90° slices; with no options the loop below draws nothing.
        val sweepAngle = 360f / options.size

        if (canvas != null) {
            // 진행 구간의 배경색은 단색
            for (option in options) {
                paint.color = Color.parseColor(option.backgroundColor)

                // Canvas angles run clockwise from 3 o'clock, so 270° is the top; subtracting half
                // a sweep centres order 0 on the top. With 4 options, order 1 starts at 270 - 45 +
                // 90 = 315°.
                canvas.drawArc(
                    rect,
                    270f - sweepAngle / 2 + (option.order * sweepAngle),
                    sweepAngle, true, paint
                )
            }
        }
    }
}
