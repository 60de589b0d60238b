/*
 * Shows poll results in a RecyclerView with two row kinds. Options whose participatedCount equals
 * maxVotes use the win layout, and all others use the sub layout. The caller fills options and
 * sets maxVotes, and the adapter never computes maxVotes itself, so a stale value changes which
 * rows count as winners. Win rows get a styled title, and sub rows get a rank label.
 */
package app.live.poll.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlagBinding
import app.ui.binding.PollOptionBinding2
import app.data.dpToPx
import com.galtedor.bora.api.client.model.PollOptionInfo
import com.obbetra.bora.R

class PollResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val options: MutableList<PollOptionInfo> = mutableListOf()
	var maxVotes = 0

	private val boldSpan = StyleSpan(Typeface.BOLD)
	/**
	 * The size is 15 dp, not px, because the second argument is true.
	 */
	private val sizeSpan = AbsoluteSizeSpan(15, true)


	override fun getItemCount() = options.size


	override fun getItemViewType(position: Int): Int {
		// With maxVotes 0, every option with zero votes also gets the win layout.
		return if (options[position].participatedCount == maxVotes) Type.WIN.ordinal
			else Type.SUB.ordinal
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			Type.WIN.ordinal -> { WinViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_poll_result_win, parent, false)) }
			Type.SUB.ordinal -> { SubViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_poll_result_sub, parent, false)) }
			else -> throw IllegalStateException("Item view type is invalid.")
		}
	}


	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is WinViewHolder) {
			val option = options[position]
			val binding = holder.binding

			// set vote text
			val context = binding.root.context
			val voteTitle = context.getString(
					R.string.poll_vote_title,
					option.option,
					option.participatedCount.toString()
			)

			// The spans assume the formatted title begins with the option text. For example,
			// option "Yes" in a 10-character title is bold over 0..3 and resized over 3..10.
			val optionEnd = option.option.length
			val voteEnd = voteTitle.length

			binding.labelText.run {
				text = SpannableStringBuilder(voteTitle).apply {
					setSpan(boldSpan, 0, optionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					setSpan(sizeSpan, optionEnd, voteEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}

			binding.count = position

			// adjust view settings
			val isFirst = position == this.options.indexOfLast { it.participatedCount == maxVotes }
			val isLast = position == this.options.lastIndex

			(binding.labelText.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
					if (isFirst) 0 else verticalSpacing

			// Only the last option tied at maxVotes is enabled, and only when it is not the list's
			// final row. With counts [5,5,2] and maxVotes 5, row 1 is enabled; with [5,5], no row
			// is.
			binding.enabled = isFirst && !isLast
			binding.executePendingBindings()

		} else if (holder is SubViewHolder) {
			// The label is one plus the index of the first option with the same count, so ties
			// share a label. With counts [5,3,3], rows 1 and 2 both show "2". This equals the rank
			// only if the options are sorted by count, highest first.
			val binding = holder.binding
			val option = options[position]

			// set count text
			binding.setSubtitle((options.indexOfFirst {
				it.participatedCount == option.participatedCount
			} + 1).toString())

			binding.setOption(options[position])
			binding.executePendingBindings()

		} else {
			throw IllegalStateException("Item view holder type is invalid.")
		}
	}


	class WinViewHolder(
			val binding: FlagBinding
	) : RecyclerView.ViewHolder(binding.root)


	class SubViewHolder(
			val binding: PollOptionBinding2
	) : RecyclerView.ViewHolder(binding.root)


	internal enum class Type {
		WIN, SUB
	}


	companion object {
		/**
		 * Converted once in the companion and shared by every adapter instance.
		 */
		private val verticalSpacing = 14.dpToPx()
	}
}
