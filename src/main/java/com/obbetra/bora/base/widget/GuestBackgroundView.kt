/*
 * Renders one guest slot of a live room. It inflates the slot layout with data binding, feeds
 * slot, guest, invitation and room state into the binding, and turns button taps into callbacks
 * set by the owner. The bindSlot adapter is the main path. From the viewer's id, the host flag,
 * the slot info and the connecting state, it chooses the profile image, the slot background, the
 * progress indicator and the dim overlay. Click handlers read the nullable listener fields only
 * when tapped, so listeners can be set or replaced at any time after inflation.
 */
package com.obbetra.bora.base.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.ViewGuestBackgroundBinding as LiveRoomSlotBinding
import app.live.event.message.LiveRoomSlots
import app.live.event.message.LiveRoomViewModel
import app.activity.LambdaClickListener
import app.animation2.LiveRole
import app.animation2.SlotInfoListener
import app.animation2.SpeakIndicatorListener
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo
import com.obbetra.bora.R
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import com.facebook.drawee.drawable.ScalingUtils
import shared.helper.android.data.format.common.util.FormatUtils
import shared.helper.android.data.format.common.util.FormatUtils.participantHakunaId

internal class GuestBackgroundView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs,
    0
) {
    @JvmField val binding: LiveRoomSlotBinding
    /**
     * setDimmed reuses this one overlay instance every time it dims the image.
     */
    private val dimDrawable = ColorDrawable(ResourcesCompat.getColor(resources, R.color.black_50, context.theme))

    init {
        binding = DataBindingUtil.inflate<LiveRoomSlotBinding>(
            LayoutInflater.from(context),
            R.layout.view_guest_background, this, true
        ).apply {
            guestProfile.setOnProfileClickListener(SlotInfoListener(this@GuestBackgroundView))

            // Each lambda reads its listener field at click time, and a listener still null makes
            // the tap do nothing. The listener fields are declared below init, so their null
            // initializers run after this block, and any value assigned to them inside init would
            // be overwritten.
            joinButton.setOnClickListener(
                LambdaClickListener({ joinClickListener?.invoke() }, 500L, 500L)
            )
            inviteButton.setOnClickListener(
                LambdaClickListener({ inviteClickListener?.invoke() }, 500L, 500L)
            )
            expelButton.setOnClickListener(
                LambdaClickListener({ expelClickListener?.invoke() }, 500L, 500L)
            )
            leaveButton.setOnClickListener(
                LambdaClickListener({ leaveClickListener?.invoke() }, 500L, 500L)
            )
            // guestInvitationInfo is the binding's variable, set through setInvitation. While it
            // is null the tap is ignored; otherwise the callback receives the bound invitation.
            inviteCancelButton.setOnClickListener(
                LambdaClickListener({
                    guestInvitationInfo?.let { invitation -> inviteCancelClickListener?.invoke(invitation) }
                }, 500L, 500L)
            )

            guestSpeakingImage.setOnFinalImageSetListener(SpeakIndicatorListener(this@GuestBackgroundView))
            placeholderGuestslot.setOnClickListener(
                LambdaClickListener({ placeholderClickListener?.invoke() }, 500L, 500L)
            )
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Data Binding
    ///////////////////////////////////////////////////////////////////////////

    fun setSpeaking(speaking: Boolean) {
        binding.setRoomFlag(speaking)
    }

    fun setVm(vm: LiveRoomViewModel) {
        binding.setRoomSlotModel(vm)
    }

    fun setSlotViewModel(slotViewModel: LiveRoomSlots) {
        binding.setRoomGuestModel(slotViewModel)
    }

    fun setGuest(guest: LiveRoomPublisherSlotInfo?) {
        binding.setPublisherSlotInfo(guest)
    }

    fun setInvitation(invitation: LiveRoomGuestInvitationInfo?) {
        binding.setGuestInvitationInfo(invitation)
    }

    fun setProgress(progress: Boolean) {
        binding.progress.visibility = if (progress) VISIBLE else GONE
    }

    // 내가 게스트중인가?
    // 내 게스트방에 들어왔나 가 아니다
    fun setIsInGuest(isInGuest: Boolean) {
        binding.setSlotFlag(isInGuest)
    }

    fun setDimmed(dimmed: Boolean) {
        // Does nothing when the image has no drawee hierarchy; passing false removes the overlay.
        binding.image.hierarchy?.setOverlayImage(if (dimmed) dimDrawable else null)
    }

    fun setEnterInfo(enterInfo: EnterRoomInfo) {
        binding.setEnterRoomInfo(enterInfo)
    }

    @JvmField var profileClickListener: ((LiveRoomPublisherSlotInfo) -> Unit)? = null
    private var joinClickListener: (() -> Unit)? = null
    private var inviteClickListener: (() -> Unit)? = null
    private var inviteCancelClickListener: ((LiveRoomGuestInvitationInfo) -> Unit)? = null
    private var expelClickListener: (() -> Unit)? = null
    private var leaveClickListener: (() -> Unit)? = null
    private var placeholderClickListener: (() -> Unit)? = null

    fun setOnProfileClickListener(onClick: (LiveRoomPublisherSlotInfo) -> Unit) {
        profileClickListener = onClick
    }

    fun setOnJoinClickListener(onClick: () -> Unit) {
        joinClickListener = onClick
    }

    fun setOnInviteClickListener(onClick: () -> Unit) {
        inviteClickListener = onClick
    }

    fun setOnInviteCancelClickListener(onClick: (LiveRoomGuestInvitationInfo) -> Unit) {
        inviteCancelClickListener = onClick
    }

    fun setOnExpelClickListener(onClick: () -> Unit) {
        expelClickListener = onClick
    }

    fun setOnLeaveClickListener(onClick: () -> Unit) {
        leaveClickListener = onClick
    }

    fun setOnPlaceholderClickListener(onClick: () -> Unit) {
        placeholderClickListener = onClick
    }

    companion object {
        @JvmStatic
        @BindingAdapter("myId", "host", "publisherSlotInfo", "connecting")
        fun bindSlot(
            v: GuestBackgroundView,
            myId: String,
            host: Boolean,
            info: LiveRoomPublisherSlotInfo?,
            connecting: Boolean
        ) {
            var imageUrl = info?.participant?.profileImageUrl
            val cameraOn = info?.cameraOn ?: false
            // The host flag wins. Otherwise the viewer is GUEST only when myId equals the
            // participant id of the slot. A null info always gives LISTENER unless host is true.
            val role = when {
                host -> LiveRole.HOST
                myId == info?.participantHakunaId() -> LiveRole.GUEST
                else -> LiveRole.LISTENER
            }
            // The result replaces imageUrl. Because && binds tighter than ||, HOST and LISTENER
            // drop the image only when the camera is on and connecting is false. For example,
            // camera on with connecting true keeps the URL, while camera on with connecting false
            // drops it. For the viewer's own GUEST slot, camera on drops it even while connecting.
            when (role) {
                LiveRole.HOST -> if (imageUrl == null || !connecting && cameraOn) null else imageUrl
                LiveRole.GUEST -> if (imageUrl == null || cameraOn) null else imageUrl
                LiveRole.LISTENER -> if (imageUrl == null || !connecting && cameraOn) null else imageUrl
            }.also { imageUrl = it }

            // A null info or an occupied slot gets a transparent background, with progress
            // following connecting. A slot that exists but has no participant gets per-slot
            // artwork and no progress.
            if (info == null || info.participant != null) {
                v.setBackgroundColor(ResourcesCompat.getColor(v.resources, R.color.transparent, null))
                v.setProgress(connecting)
            } else {
                v.background = v.context.getDrawable(
                    when (info.slot) {
                        2 -> R.drawable.bg_guest_1
                        3 -> R.drawable.bg_guest_2
                        4 -> R.drawable.bg_guest_3
                        else -> throw IllegalStateException("slot is not within values 2, 3, 4")
                    }
                )

                v.setProgress(false)
            }

            v.binding.image.hierarchy?.run {
                setFailureImage(R.drawable.img_placeholder_kuna_l, ScalingUtils.ScaleType.CENTER_CROP)
                setPlaceholderImage(R.drawable.img_placeholder_kuna_l, ScalingUtils.ScaleType.CENTER_CROP)
            }
            // A URL nulled by the role rule hides the image entirely rather than showing the
            // placeholder.
            v.binding.image.visibility = if (imageUrl == null) View.GONE else View.VISIBLE
            FormatUtils.loadImage(v.binding.image, imageUrl?.let(Uri::parse), connecting)

            // Camera off dims the image, and so does a null info, since cameraOn then defaults to
            // false.
            v.setDimmed(!cameraOn)
            v.setGuest(info)
        }
    }
}
