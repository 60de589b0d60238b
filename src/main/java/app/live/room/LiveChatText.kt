package app.live.room

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.live.event.message.FanRank
import app.live.event.message.ImageSpanItem
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.obbetra.bora.R

// Text pieces of the live chat rows (LiveChatAdapter): names with their badges, made clickable.

/**
 * The badges in front of a chat sender's name: host (participantType 1) or guest (2), manager, then
 * the top-fan rank; size is the badge height in pixels.
 */
fun SimpleUserInfo.getBadgeSpans(participantType: Int, manager: Boolean, fanRank: FanRank, size: Int): Array<ImageSpanItem> {
    val badges = ArrayList<Int>()
    when (participantType) {
        1 -> badges.add(R.drawable.ic_host_badge)
        2 -> badges.add(R.drawable.ic_guest_badge)
    }
    if (manager) badges.add(R.drawable.ic_manager_badge)
    if (fanRank.badgeResId != 0) badges.add(fanRank.badgeResId)
    return badges.map { ImageSpanItem.ResourceImageSpanItem(it, ImageSpanItem.SpanAlignment.CENTER, 0) }.toTypedArray()
}

/** This name after the given spans, each span standing on one placeholder character. */
fun String.buildNameText(context: Context, vararg spans: ImageSpanItem): CharSequence {
    val builder = SpannableStringBuilder()
    for (span in spans) {
        val start = builder.length
        builder.append(' ')
        builder.setSpan(span.createSpan(context), start, builder.length, span.spanFlags)
    }
    return builder.append(this)
}

/** This text in color, calling onClick when tapped (the text view needs LinkMovementMethod). */
fun CharSequence.createClickableText(color: Int, onClick: () -> Unit): CharSequence {
    val text = SpannableString(this)
    text.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}

/** The user's name with the top-fan badge when the user is among topFanHakunaIds. */
fun formatUserName(user: SimpleUserInfo, context: Context, topFanHakunaIds: List<String>): CharSequence {
    val rank = when (topFanHakunaIds.indexOf(user.hakunaId)) {
        0 -> FanRank.FIRST
        1 -> FanRank.SECOND
        2 -> FanRank.THIRD
        else -> FanRank.OTHERS
    }
    return user.displayName.buildNameText(context, *user.getBadgeSpans(3, false, rank, 0))
}

/** The host's name, with the host badge when showBadge. */
fun formatHostName(host: LiveRoomParticipantInfo, context: Context, topFanHakunaIds: List<String>, showBadge: Boolean): CharSequence {
    val spans = if (showBadge) arrayOf<ImageSpanItem>(ImageSpanItem.ResourceImageSpanItem(R.drawable.ic_host_badge, ImageSpanItem.SpanAlignment.CENTER, 0)) else emptyArray()
    return host.displayName.buildNameText(context, *spans)
}

/** The name a welcome message is addressed to, as shown. */
fun formatTargetName(targetName: String): CharSequence = targetName
