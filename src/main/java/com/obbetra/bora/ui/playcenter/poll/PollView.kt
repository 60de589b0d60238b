/*
 * A custom poll card that shows a poll's question and options through data binding, using a
 * PollOptionAdapter both as the binding's view model and as the option list's adapter. setPollInfo
 * pushes a poll into the binding and the adapter, and resizes the list only when the poll id
 * changes. setCheckedOptionId and setVoteOptionId drive the adapter's selection and read-only
 * state. Option taps come back through onOptionClick to the vote-check callback, and the result
 * and question views fire the vote and close callbacks. Each callback stays null until its setter
 * is called, so a tap before then does nothing.
 */
package com.obbetra.bora.ui.playcenter.poll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galtedor.bora.api.client.model.PollInfo
import com.galtedor.bora.api.client.model.PollOptionInfo
import com.obbetra.bora.R
import app.activity.LambdaClickListener
import app.data.dpToPx
import app.ui.binding.PollBinding
import app.ui.fullscreen.GridSpacingDecoration
import app.live.poll.ui.PollOptionAdapter

class PollView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), PollOptionAdapter.OnOptionClickListener {
  private val binding: PollBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_poll, this, true)
  private var onVoteClickListener: (() -> Unit)? = null
  private var onVoteCheckListener: ((Int) -> Unit)? = null
  private var onCloseClickListener: (() -> Unit)? = null
  private var pollInfo: PollInfo? = null

  init {
    binding.setViewModel(PollOptionAdapter(this))
    binding.optionList.addItemDecoration(GridSpacingDecoration(0, 0, resources.getDimensionPixelSize(R.dimen.poll_cell_list_spacing)))
    // Both click handlers read the listener field when clicked, so a listener set later still
    // takes effect.
    binding.resultView.setOnClickListener(LambdaClickListener({ onVoteClickListener?.invoke() }, 500L, 500L))
    binding.questionView.setOnClickListener(LambdaClickListener({ onCloseClickListener?.invoke() }, 500L, 500L))
  }

  fun setPollInfo(value: PollInfo?) {
    // Resizing runs only for a different, non-null poll, so refreshing the same poll keeps the
    // current height and scroll position.
    if (pollInfo?.pollId != value?.pollId && value != null) {
      // Height is the option rows plus the gaps between them, capped at listMaxHeight. For
      // example, 3 options give 3 row heights plus 2 spacings, and 6 options hit the 196dp cap and
      // scroll.
      binding.optionList.layoutParams.height = (value.optionList.size * optionItemHeight
          + (value.optionList.size - 1) * resources.getDimensionPixelSize(R.dimen.poll_cell_list_spacing)).coerceAtMost(listMaxHeight)
      binding.optionList.scrollToPosition(0)
    }
    pollInfo = value
    binding.setPoll(value)
    // The adapter is updated and fully rebound only when the poll object differs, which avoids
    // redundant redraws on repeated calls.
    binding.viewModel?.let { adapter ->
      if (adapter.pollInfo != value) {
        adapter.pollInfo = value
        adapter.notifyDataSetChanged()
        // data-binding property id of the adapter's poll info
        adapter.notifyChangedAt(189)
      }
    }
  }

  fun setCheckedOptionId(optionId: Int?) {
    binding.viewModel?.selectOption(optionId)
  }

  /**
   * A non-null id means a vote already exists: that option is selected and the list is locked
   * read-only. Null unlocks the list but leaves the current selection untouched.
   */
  fun setVoteOptionId(optionId: Int?) {
    optionId?.apply {
      binding.viewModel?.selectOption(optionId)
    }
    binding.viewModel?.apply {
      readOnly = optionId != null
      // data-binding property id of the adapter's read-only state
      notifyChangedAt(294)
      // Every row is refreshed so each one redraws with the new read-only state.
      notifyItemRangeChanged(0, options.size)
    }
  }

  fun setShowCloseButton(showCloseButton: Boolean) {
    binding.setSelected(showCloseButton)
  }

  fun setOnVoteCheckListener(onVoteCheck: (optionId: Int) -> Unit) {
    onVoteCheckListener = onVoteCheck
  }

  fun setOnVoteClickListener(onClick: () -> Unit) {
    onVoteClickListener = onClick
  }

  fun setOnCloseClickListener(onClick: () -> Unit) {
    onCloseClickListener = onClick
  }

  fun getPollInfo(): PollInfo? = pollInfo

  override fun onOptionClick(optionInfo: PollOptionInfo) {
    onVoteCheckListener?.invoke(optionInfo.optionId)
  }

  companion object {
    /**
     * These pixel sizes are computed once, when the companion object is initialized.
     */
    @JvmField val optionItemHeight = dpToPx(40)
    @JvmField val listMaxHeight = dpToPx(196)
  }
}
