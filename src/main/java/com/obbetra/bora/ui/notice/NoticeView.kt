/*
 * A frame view that inflates view_notice into itself, forwards notice text and flags to the
 * binding, and routes its three buttons to lambdas set by the caller. Each button reads its lambda
 * at click time, so a setter called after inflation still takes effect, and a click with no lambda
 * set does nothing.
 */
package com.obbetra.bora.ui.notice

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.obbetra.bora.R
import app.ui.binding.ActionButtonsBinding

class NoticeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Initialized before the listener fields below, whose null initializers run afterwards; this
     * causes no trouble because the lambdas only read those fields on click.
     */
    private val binding: ActionButtonsBinding = DataBindingUtil.inflate<ActionButtonsBinding>(
            LayoutInflater.from(getContext()), R.layout.view_notice, this, true)
            .apply {
                with(extraButton) {
                    setOnClickListener { onExpandClickListener?.invoke() }
                }
                with(cancelButton) {
                    setOnClickListener { onEditClickListener?.invoke() }
                }
                with(confirmButton) {
                    setOnClickListener { onDeleteClickListener?.invoke() }
                }
                with(messageText) {
                    movementMethod = ScrollingMovementMethod()
                }
                // The view starts with the busy flag on, and setExpanded later writes the same
                // flag.
                setBusy(true)
            }

    fun setNotice(notice: CharSequence?) {
        binding.setTitleText(notice)
        // The scrolling movement method keeps its offset, so new text is shown from the top.
        binding.messageText.scrollTo(0, 0)
    }

    private var onExpandClickListener: (() -> Unit)? = null
    private var onEditClickListener: (() -> Unit)? = null
    private var onDeleteClickListener: (() -> Unit)? = null

    fun setShowOptions(showOptions: Boolean) {
        binding.setDismissible(showOptions)
    }

    fun setExpanded(expanded: Boolean) {
        binding.setBusy(expanded)
    }

    fun setOnExpandClickListener(onClick: (() -> Unit)) {
        onExpandClickListener = onClick
    }

    fun setOnEditClickListener(onClick: (() -> Unit)) {
        onEditClickListener = onClick
    }

    fun setOnDeleteClickListener(onClick: (() -> Unit)) {
        onDeleteClickListener = onClick
    }

    // Read at click time by NoticeViewClickListener; null while unset.
    fun getOnExpandClickListener(): (() -> Unit)? = onExpandClickListener

    fun getOnEditClickListener(): (() -> Unit)? = onEditClickListener

    fun getOnDeleteClickListener(): (() -> Unit)? = onDeleteClickListener

}
