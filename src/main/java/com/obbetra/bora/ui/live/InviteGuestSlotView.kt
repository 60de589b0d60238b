/*
 * Draws one guest-invitation slot as a FrameLayout backed by a data-binding layout. The slot's
 * participant state and checked flag are written straight into the binding. The avatar and the
 * right icon forward clicks to listeners that receive this view. A companion binding adapter picks
 * the avatar image and border depending on whether a guest is set.
 */
package com.obbetra.bora.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.obbetra.bora.R
import app.data.dpToPxFloat
import app.ui.binding.ImageBinding as ViewInviteGuestSlotBinding
import app.live.event.message.LiveRoomParticipant as ParticipantState

class InviteGuestSlotView : FrameLayout {
    /**
     * Assigned only outside edit mode, so in a layout preview any member that reads binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewInviteGuestSlotBinding

    var invitationStatus: ParticipantState?
        get() = binding.item
        set(value) {
            binding.setItem(value)
        }

    fun setOnSlotClickListener(listener: (InviteGuestSlotView) -> Unit) {
        // The listener receives this view, so a single handler can tell which slot was tapped.
        binding.avatarView.setOnClickListener { listener.invoke(this) }
    }

    fun setOnRemoveGuestClickListener(listener: (InviteGuestSlotView) -> Unit) {
        binding.rightIcon.setOnClickListener { listener.invoke(this) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // In edit mode the layout is inflated without data binding so the preview can render it.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_invite_guest_slot, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_invite_guest_slot, this, true)
        }
    }

    fun setSelectedSlot(selected: Boolean) {
        binding.setChecked(selected)
    }

    companion object {
        /**
         * Runs for the invited_guest attribute in layouts; a non-null guest gets a 1dp black_08
         * border, and null gets border width 0.
         */
        @BindingAdapter("invited_guest")
        @JvmStatic
        @Suppress("UNUSED")
        fun setSlotProfileImage(v: SimpleDraweeView, invitedGuest: LiveRoomParticipantInfo?) {
            if (invitedGuest != null) {
                val hierarchy = v.hierarchy
                // Border changes apply only when the hierarchy already has rounding params;
                // otherwise nothing is changed.
                hierarchy.roundingParams?.let {
                    it.setBorder(ResourcesCompat.getColor(v.resources, R.color.black_08, null), dpToPxFloat(1.0f))
                }
            } else {
                val hierarchy = v.hierarchy
                hierarchy.roundingParams?.let {
                    it.setBorderWidth(0.0f)
                }
            }

            if (invitedGuest == null) {
                // With no guest the slot shows the add-slot drawable instead of a profile
                // thumbnail.
                v.setImageResource(R.drawable.btn_liveroom_slot_add)
            } else {
                v.setImageURI(invitedGuest.profileThumbnailUrl)
            }
        }
    }
}
