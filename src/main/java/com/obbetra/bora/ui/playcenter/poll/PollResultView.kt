/*
 * Shows a poll's results as a list backed by a PollResultAdapter, which is kept as the binding's
 * state, together with a loading animation.
 */
package com.obbetra.bora.ui.playcenter.poll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galtedor.bora.api.client.model.PollInfo
import com.obbetra.bora.R
import app.live.poll.ui.ParticipatedCountComparator
import app.live.poll.ui.PollResultAdapter
import app.live.poll.ui.ResultViewAnimatorListener
import app.ui.binding.PollBinding3

class PollResultView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    @JvmField val binding = DataBindingUtil.inflate<PollBinding3>(LayoutInflater.from(context), R.layout.view_poll_result, this, true)

    var pollInfo: PollInfo? = null
        set(value) {
            if (field == value) return

            // Moving to a different poll id, including to or from null, scrolls the list back to
            // the top before the new poll is bound.
            if (field?.pollId != value?.pollId) {
                binding.list.scrollToPosition(0)
            }

            field = value

            binding.setPoll(value)
            if (value == null) return
            // A null poll clears the binding's poll but leaves the adapter's earlier options in
            // place. Options are sorted with ParticipatedCountComparator, and maxVotes is the
            // count of the first sorted option, so optionList must not be empty.
            binding.state?.apply {
                val sorted = value.optionList.sortedWith(ParticipatedCountComparator())
                options.clear()
                options.addAll(sorted)
                maxVotes = options.first().participatedCount
                notifyDataSetChanged()
            }
        }

    init {
        binding.setState(PollResultAdapter())
        binding.setLoading(false)
        binding.animation.addAnimatorListener(ResultViewAnimatorListener(this))
    }

    fun playAnimation() {
        binding.setLoading(true)
        binding.animation.playAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Hiding the view jumps the animation to its end and clears the loading flag.
        if (visibility != View.VISIBLE) {
            binding.animation.progress = 1f
            binding.setLoading(false)
        }
    }
}
