/*
 * Shows a live room's chat feed in a RecyclerView, with one row layout for each kind of ChatItem.
 * getItemViewType maps each item class to a view-type constant, and onCreateViewHolder inflates
 * the matching data-binding layout and attaches the row's click handlers once. onBindViewHolder
 * later builds that row's styled text: clickable user names, badges and string templates, passed
 * through ImageSpanItem.replaceWithImageSpans. Taps on users, gifts and tips go to the Listener
 * given to the constructor.
 */
package app.live.room

import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtedor.bora.api.client.model.GiftProductInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.R
import app.animation2.ObservableAdapter
import app.activity.LambdaClickListener
import com.obbetra.bora.common.analysis.firebase.parameters.TipType
import app.feature.streams.GiftProductCache
import app.ui.binding.DescriptionBinding
import app.ui.binding.GiftMessageBase
import app.ui.binding.ImageTextBinding2
import app.ui.binding.SpanTextBinding
import app.ui.binding.SpanTextBinding3
import app.ui.binding.TitleBinding2
import app.live.event.message.ChatItem
import app.live.event.message.ChatMessageInfo
import app.live.event.message.FanRank
import app.live.event.message.GiftMessageInfo
import app.live.event.message.ImageSpanItem
import app.live.event.message.NameDecorationInfo
import app.live.event.message.ParticipantDisplay
import app.live.event.message.PlayItemMessageInfo
import app.live.event.message.PlayerMessage
import app.live.event.message.SystemMessageInfo
import app.live.event.message.TipMessageInfo
import app.live.event.message.WelcomeMessageInfo
import app.data.dpToPx
import shared.helper.android.data.format.common.util.FormatUtils
import java.util.Locale

class LiveChatAdapter(private val listener: Listener) :
    ObservableAdapter<RecyclerView.ViewHolder>() {
    /**
     * The backing list of feed items. getItem and getItemCount lock on this list while reading it,
     * so writers that also synchronize on it cannot change it in the middle of one of those reads.
     */
    @JvmField val items = ArrayList<ChatItem>()

    /**
     * Returns the item at the adapter position and throws IndexOutOfBoundsException if the
     * position is outside the list.
     */
    fun getItem(index: Int) = synchronized(items) { items[index] }

    override fun getItemCount() = synchronized(items) { items.size }

    /**
     * SystemMessageInfo, PlayerMessage and ParticipantDisplay all share the system-message row, so
     * that row's binder has to tell the three apart again. Any other ChatItem subclass throws
     * here, so a new item type needs a branch both here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is ChatMessageInfo -> VIEW_TYPE_CHAT
        is SystemMessageInfo, is PlayerMessage, is ParticipantDisplay -> VIEW_TYPE_SYSTEM_MESSAGE
        is GiftMessageInfo -> VIEW_TYPE_GIFT_CHAT
        is WelcomeMessageInfo -> VIEW_TYPE_WELCOME_CHAT
        is TipMessageInfo -> VIEW_TYPE_TIP_MESSAGE
        is PlayItemMessageInfo -> VIEW_TYPE_PLAY_ITEM_CHAT
        else -> throw IllegalStateException("Item view type is invalid.")
    }

    /**
     * Each branch casts the item to the class that getItemViewType paired with that holder type.
     * If the two mappings drifted apart, the cast would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChatViewHolder -> {
                val binding = holder.binding
                val item = getItem(position) as ChatMessageInfo
                // A LinkMovementMethod is needed for the ClickableSpan on the name to receive taps
                // inside the TextView.
                binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()

                val context = binding.root.context

                val userInfo = item.userInfo
                val badgeSpans =
                    userInfo.getBadgeSpans(
                        item.participantType,
                        item.manager,
                        when (item.fanRank) {
                            // The zero-based fan index becomes a rank: 0 gives FIRST, 2 gives
                            // THIRD, and any other value, such as 5 or -1, gives OTHERS.
                            0 -> FanRank.FIRST
                            1 -> FanRank.SECOND
                            2 -> FanRank.THIRD
                            else -> FanRank.OTHERS
                        },
                        context.resources.getDimensionPixelSize(
                            R.dimen.chat_badge_size
                        )
                    ).run {
                        // When the user has no badges, a single DrawableSpanItem sized dpToPx(4)
                        // is used in their place, so buildNameText always receives at least one
                        // span item.
                        if (isEmpty())
                            arrayOf<ImageSpanItem>(ImageSpanItem.DrawableSpanItem(dpToPx(4)))
                        else
                            this
                    }

                // The colon becomes part of the clickable name, so a name like Ann renders as
                // "Ann:" before the message.
                val name = userInfo.displayName + ":"
                val spanned = name.buildNameText(context, *badgeSpans)
                val text = spanned.createClickableText(
                    ContextCompat.getColor(context, R.color.hakuna_light_yellow01)
                ) {
                    // The listener receives a UserInfo converted from the item's user info,
                    // together with the sender's participant id.
                    listener.onUserClicked(FormatUtils.fromSimpleUserInfo(item.userInfo), item.participantId)
                }
                // Prefix placed before each template argument, chosen by layout direction
                val configuration = context.resources.configuration
                val mark = if (configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    ""
                } else if (Locale.getDefault().language == "") {
                    ""
                } else {
                    ""
                }
                // ^1 is replaced by the clickable name and ^2 by the raw message, giving for
                // example "Ann: hello". Passing the text as template arguments keeps the spans on
                // the name.
                val sequence = TextUtils.expandTemplate(mark + "^1 " + mark + "^2", text, item.message)
                binding.descriptionText.setDraweeSpanStringBuilder(
                    ImageSpanItem.replaceWithImageSpans(context, sequence)
                )
                // Each chat colour is parsed only when present, and a missing colour stays null.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and that would fail the bind.
                binding.setItem(
                    NameDecorationInfo(
                        userInfo.decoration.chatBackgroundColor?.let { Color.parseColor(it) },
                        userInfo.decoration.chatTextColor?.let { Color.parseColor(it) }
                    )
                )
                // Evaluates the pending bindings immediately instead of on the next frame, so a
                // recycled row does not show the previous item's values while it is measured.
                binding.executePendingBindings()
            }
            is SystemMessageViewHolder -> {
                val binding = holder.binding
                val content = holder.itemView.context
                val item = getItem(position)
                // A SystemMessageInfo message is shown as it is. The other two kinds fill a
                // string-resource template with one or two clickable names.
                val sequence = when (item) {
                    is SystemMessageInfo ->
                        item.message
                    is PlayerMessage -> {
                        val text = item.textProvider(content).createClickableText(
                            ContextCompat.getColor(content, R.color.hakuna_light_yellow01)
                        ) {
                            listener.onUserClicked(item.userInfo.value, item.participantId)
                        }
                        // The template resource supplies ^1, which is filled with the clickable
                        // player name.
                        TextUtils.expandTemplate(content.getString(item.templateResId), text)
                    }
                    is ParticipantDisplay -> {
                        // Each of the two names opens its own user: text1 opens userInfo1 with
                        // participantId1, and text2 opens userInfo2 with participantId2.
                        val text1 = item.name1Provider(content)
                            .createClickableText(
                                ContextCompat.getColor(content, R.color.hakuna_light_yellow01)
                            ) {
                                listener.onUserClicked(item.userInfo1.value, item.participantId1)
                            }
                        val text2 = item.name2Provider(content)
                            .createClickableText(
                                color = ContextCompat.getColor(content, R.color.hakuna_light_yellow01)
                            ) {
                                listener.onUserClicked(item.userInfo2.value, item.participantId2)
                            }
                        // ^1 and ^2 in the template are filled with text1 and text2 in that order.
                        TextUtils.expandTemplate(content.getString(item.templateResId), text1, text2)
                    }
                    else -> throw IllegalStateException()
                }
                // The movement method lets the ClickableSpans on the names receive taps.
                binding.spanTextView.movementMethod = LinkMovementMethod.getInstance()
                binding.spanTextView.setDraweeSpanStringBuilder(
                    ImageSpanItem.replaceWithImageSpans(content, sequence)
                )
                binding.executePendingBindings()
            }
            is GiftChatViewHolder -> {
                val view = holder.itemView
                val context = view.context
                val binding = holder.binding
                // Reads the list directly rather than through getItem.
                val item = items[position] as GiftMessageInfo

                // The sender name is styled here but is not made clickable. Taps on the sender go
                // through the captionView click handler set in onCreateViewHolder.
                val senderName = formatUserName(
                    item.sender,
                    context,
                    item.topFanHakunaIds
                )
                binding.captionView.setDraweeSpanStringBuilder(
                    ImageSpanItem.replaceWithImageSpans(context, senderName)
                )

                val receiverName = formatUserName(
                    item.receiver,
                    context,
                    item.topFanHakunaIds
                )
                    .createClickableText(
                        ContextCompat.getColor(context, R.color.hakuna_light_yellow01)
                    ) {
                        listener.onUserClicked(
                            FormatUtils.fromSimpleUserInfo(item.receiver),
                            item.receiverId
                        )
                    }
                // When the gift is not in GiftProductCache, the text falls back to the
                // unknown_gift string and the image binding receives null.
                val giftInfo = GiftProductCache.INSTANCE.getGiftProduct(item.giftSent.itemId)
                val giftName = giftInfo?.displayName ?: context.getString(R.string.unknown_gift)
                val text = context.getString(R.string.live_message_gift_sent_to)
                // The live_message_gift_sent_to template receives the gift name as ^1 and the
                // clickable receiver name as ^2.
                val sequence = TextUtils.expandTemplate(text, giftName, receiverName)
                binding.giftMessage.setDraweeSpanStringBuilder(
                    ImageSpanItem.replaceWithImageSpans(context, sequence)
                )
                binding.setText(giftInfo?.imageUrl)
                binding.executePendingBindings()
            }
            is WelcomeViewHolder -> {
                val binding = holder.binding
                val item = items[position] as WelcomeMessageInfo
                binding.spanText.movementMethod = LinkMovementMethod.getInstance()
                val context = binding.root.context
                // The host name is formatted with an empty fan list and the flag set to true, then
                // made clickable so it opens the host's profile through fromParticipant.
                val hostName = formatHostName(item.host, context, emptyList(), true)
                    .createClickableText(
                        color = ContextCompat.getColor(binding.root.context, R.color.hakuna_light_yellow01)
                    ) {
                        listener.onUserClicked(
                            FormatUtils.fromParticipant(item.host), item.host.participantId
                        )
                    }
                // Prefix placed before each template argument, chosen by layout direction
                val configuration = context.resources.configuration
                val mark = if (configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    ""
                } else if (Locale.getDefault().language == "") {
                    ""
                } else {
                    ""
                }
                // The template fills ^1 with the clickable host name, ^2 with the formatted target
                // name and ^3 with the message, giving for example "Host: Target hello".
                val spanned =
                    TextUtils.expandTemplate(
                        mark + "^1: " + mark + "^2 " + mark + "^3",
                        hostName,
                        formatTargetName(item.targetName),
                        item.message
                    )
                binding.spanText.setDraweeSpanStringBuilder(
                    ImageSpanItem.replaceWithImageSpans(context, spanned)
                )
                binding.executePendingBindings()
            }
            is TipViewHolder -> {
                val binding = holder.binding
                val item = getItem(position) as TipMessageInfo
                // A tip row shows only the message text. Taps on a tip are handled by the
                // root-layout listener set when the row is created.
                binding.setText(item.message)
                binding.executePendingBindings()
            }
            is PlayItemViewHolder -> {
                val binding = holder.binding
                val item = getItem(position) as PlayItemMessageInfo
                val context = binding.root.context
                // The player's name, with the player's top-fan badge, in the highlight color.
                val rank = when (item.hostFanIndex) {
                    0 -> FanRank.FIRST
                    1 -> FanRank.SECOND
                    2 -> FanRank.THIRD
                    else -> FanRank.OTHERS
                }
                // The badge spans are built from fixed arguments plus the computed rank. The
                // clickable span's action is empty here, because taps on this row go through the
                // listener on descriptionView.
                val playerName = item.playerSimpleUserInfo.displayName
                    .buildNameText(context, *item.playerSimpleUserInfo.getBadgeSpans(3, false, rank, 0))
                    .createClickableText(ContextCompat.getColor(context, R.color.hakuna_light_yellow01)) {}
                // This `when` is an expression with no else branch, so adding a LabelType constant
                // will not compile until a branch is written for it.
                val sequence = when (item.labelType) {
                    PlayItemMessageInfo.LabelType.PLAYER_NAME ->
                        TextUtils.concat(playerName, " ", item.message)
                    // With the TEMPLATE label type, the template receives only the message as ^1,
                    // and the player name is left out.
                    PlayItemMessageInfo.LabelType.TEMPLATE ->
                        TextUtils.expandTemplate(context.getString(item.templateResId), item.message)
                    PlayItemMessageInfo.LabelType.TEMPLATE_WITH_PLAYER_NAME ->
                        TextUtils.expandTemplate(context.getString(item.templateResId), playerName, item.message)
                }
                binding.descriptionView.setDraweeSpanStringBuilder(
                    ImageSpanItem.replaceWithImageSpans(context, sequence)
                )
                binding.setRichTextItem(item)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Click handlers are attached once per holder, not per bind. Each handler looks up the current
     * item through adapterPosition when tapped, because a holder is reused for different rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CHAT -> {
                val binding = DataBindingUtil.inflate<DescriptionBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_live_chat, parent, false
                )
                ChatViewHolder(binding)
            }
            VIEW_TYPE_SYSTEM_MESSAGE -> {
                val binding = DataBindingUtil.inflate<SpanTextBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_system_message, parent, false
                )
                SystemMessageViewHolder(binding)
            }
            VIEW_TYPE_GIFT_CHAT -> {
                val binding = DataBindingUtil.inflate<GiftMessageBase>(
                    LayoutInflater.from(parent.context), R.layout.item_live_gift_chat, parent, false
                )
                GiftChatViewHolder(binding).apply {
                    binding.imageView.setOnClickListener {
                        val position = adapterPosition
                        // adapterPosition is NO_POSITION when the row has been removed or is
                        // waiting for a layout pass, so the tap is ignored.
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        (getItem(position) as? GiftMessageInfo)
                            ?.let { msg ->
                                val giftProduct =
                                    GiftProductCache.INSTANCE.getGiftProduct(msg.giftSent.itemId)
                                // The gift is looked up in the cache again at tap time. If it is
                                // not there, the tap does nothing.
                                if (giftProduct != null) {
                                    // The listener receives the gift product and the receiver's
                                    // id, not the sender's.
                                    listener.onGiftClicked(giftProduct, msg.receiver.hakunaId)
                                }
                            }
                    }
                    binding.giftMessage.movementMethod = LinkMovementMethod.getInstance()
                    binding.captionView.setOnClickListener {
                        val position = adapterPosition
                        // The same NO_POSITION guard applies here, and a safe cast skips items
                        // that are not GiftMessageInfo. The listener is then given the sender and
                        // the sender's id.
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        (getItem(position) as? GiftMessageInfo)
                            ?.let {
                                listener.onUserClicked(
                                    FormatUtils.fromSimpleUserInfo(it.sender), it.senderId
                                )
                            }
                    }
                }
            }
            VIEW_TYPE_WELCOME_CHAT -> {
                val binding = DataBindingUtil.inflate<SpanTextBinding3>(
                    LayoutInflater.from(parent.context), R.layout.item_live_welcome_chat, parent, false
                )
                WelcomeViewHolder(binding)
            }
            VIEW_TYPE_TIP_MESSAGE -> {
                val binding = DataBindingUtil.inflate<TitleBinding2>(
                    LayoutInflater.from(parent.context), R.layout.item_participant_tip_message, parent, false
                )
                TipViewHolder(binding).apply {
                    binding.rootLayout.setOnClickListener {
                        val position = adapterPosition
                        // Only a TipMessageInfo with a non-null tipType reaches onTipClicked.
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        (getItem(position) as? TipMessageInfo)?.tipType
                            ?.let(listener::onTipClicked)
                    }
                }
            }
            VIEW_TYPE_PLAY_ITEM_CHAT -> {
                val binding = DataBindingUtil.inflate<ImageTextBinding2>(
                    LayoutInflater.from(parent.context), R.layout.item_live_play_item_chat, parent, false
                )
                PlayItemViewHolder(binding).apply {
                    // The click is wrapped in a LambdaClickListener configured with two 500L
                    // values.
                    binding.descriptionView.setOnClickListener(LambdaClickListener(onClick@{
                        val position = adapterPosition
                        if (position == RecyclerView.NO_POSITION) return@onClick
                        val messageInfo = getItem(position) as? PlayItemMessageInfo
                        // The player's profile opens only when the item has makeClickable set.
                        // Otherwise the tap is ignored.
                        if (messageInfo != null && messageInfo.makeClickable) {
                            listener.onUserClicked(
                                FormatUtils.fromSimpleUserInfo(messageInfo.playerSimpleUserInfo), messageInfo.playerParticipantId
                            )
                        }
                    }, 500L, 500L))
                }
            }
            else -> throw IllegalStateException("Item view type is invalid.")
        }
    }

    /**
     * Callbacks for taps on rows. The participant id passed to onUserClicked may be null.
     */
    interface Listener {
        fun onUserClicked(userInfo: UserInfo, participantId: String?)
        fun onGiftClicked(giftProductInfo: GiftProductInfo, hakunaId: String)
        fun onTipClicked(type: TipType)
    }

    /**
     * Each holder only keeps the binding of its layout, so the bind code can reach the views
     * directly.
     */
    class ChatViewHolder(val binding: DescriptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SystemMessageViewHolder(val binding: SpanTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GiftChatViewHolder(val binding: GiftMessageBase) :
        RecyclerView.ViewHolder(binding.root)

    class WelcomeViewHolder(val binding: SpanTextBinding3) :
        RecyclerView.ViewHolder(binding.root)

    class TipViewHolder(val binding: TitleBinding2) :
        RecyclerView.ViewHolder(binding.root)

    class PlayItemViewHolder(val binding: ImageTextBinding2) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The view-type values only have to be distinct and to match between getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_CHAT = 1
        private const val VIEW_TYPE_SYSTEM_MESSAGE = 2
        private const val VIEW_TYPE_GIFT_CHAT = 3
        private const val VIEW_TYPE_WELCOME_CHAT = 4
        private const val VIEW_TYPE_TIP_MESSAGE = 5
        private const val VIEW_TYPE_PLAY_ITEM_CHAT = 6
    }
}
