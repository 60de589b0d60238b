/*
 * Fills a poll option cell from a PollOptionInfo through its static bind method. It sets a
 * progress bar scaled to maxVotes and the binding's option and selection flags, then applies them
 * at once.
 */
package com.obbetra.bora.ui.playcenter.poll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galtedor.bora.api.client.model.PollOptionInfo
import com.obbetra.bora.R
import app.ui.binding.PollOptionBinding4
import kotlin.jvm.JvmStatic
import kotlin.math.max

class PollCellView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<PollOptionBinding4>(LayoutInflater.from(context), R.layout.view_poll_cell, this, true)

    companion object {

        @JvmStatic
        fun bind(v: PollCellView, option: PollOptionInfo?, maxVotes: Int, selected: Boolean, selectionAvailable: Boolean) {

            val participatedCount = option?.participatedCount?: 0
            v.binding.progressBar.max = maxVotes
            // Nonzero counts show at no less than 4% of maxVotes, truncated. With maxVotes 200 and
            // 3 votes, the bar shows 8. With maxVotes 10 and 1 vote, 0.4 truncates to 0, so the
            // bar shows 1.
            v.binding.progressBar.progress = if (maxVotes == 0 || participatedCount == 0) { 0 } else {
                max((maxVotes * .04).toInt(), participatedCount)
            }
            v.binding.option = option
            v.binding.highlighted = selected
            v.binding.optionLayout.isActivated = selected
            v.binding.selected = selectionAvailable
            v.isEnabled = !selectionAvailable
            v.binding.optionLayout.isEnabled = !selectionAvailable

            v.binding.executePendingBindings()
        }
    }

}
