package com.obbetra.bora.ui.playcenter.poll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galtedor.bora.api.client.model.PollInfo
import com.obbetra.bora.R
import com.obbetra.bora.databinding.ViewPollResultBinding

class PollResultView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<ViewPollResultBinding>(LayoutInflater.from(context), R.layout.view_poll_result, this, true)

    var pollInfo: PollInfo? = null
        set(value) {
            if (field == value) return

            // Compared before field is reassigned, so only a different poll scrolls back to the
            // top, not an update of the same one.
            if (field?.pollId != value?.pollId) {
                binding.list.scrollToPosition(0)
            }

            field = value

            binding.poll = value
            // A null poll clears the binding but leaves the adapter's rows as they were.
            if (value == null) return
            binding.adapter?.apply {
                val sorted = value.optionList.sortedWith(ParticipatedCountComparator())
                options.clear()
                options.addAll(sorted)
                // maxVotes is the first option's count after sorting; an empty optionList makes
                // first() throw.
                maxVotes = options.first().participatedCount
                notifyDataSetChanged()
            }
        }

    init {
        binding.adapter = PollResultAdapter()
        binding.loading = false
        binding.pollResultAnimation.addAnimatorListener(ResultViewAnimatorListener(this))
    }

    fun playAnimation() {
        binding.loading = true
        binding.pollResultAnimation.playAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // When hidden, the animation is jumped to its end and loading cleared, so it is not left
        // half played.
        if (visibility != View.VISIBLE) {
            binding.pollResultAnimation.progress = 1f
            binding.loading = false
        }
    }
}
