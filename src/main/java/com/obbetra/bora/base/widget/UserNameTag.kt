/*
 * Shows one live room publisher slot as a tag and forwards taps on it to two optional callbacks.
 * setSlotInfo stores the slot in the binding. Both click handlers read the slot and their listener
 * only at tap time, so listeners can be attached before or after the slot. Kotlin lambdas given to
 * the setters are wrapped in small adapter classes that implement the listener interfaces.
 */
package com.obbetra.bora.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.LiveRoomSlotBinding
import app.activity.LambdaClickListener
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo
import com.obbetra.bora.R
import kotlin.jvm.JvmStatic

class UserNameTag : ConstraintLayout {

  @JvmField val binding: LiveRoomSlotBinding
  @JvmField var profileClickListener: OnProfileClickListener? = null
  @JvmField var followClickListener: OnFollowClickListener? = null

  constructor(context: Context, attrs: AttributeSet?)
      : super(context, attrs, 0) {
    binding = DataBindingUtil.inflate<LiveRoomSlotBinding>(LayoutInflater.from(context),
        R.layout.layout_user_name_tag, this, true)

    // A tap does nothing when no slot has been set or no profile listener is attached.
    binding.rootLayout.setOnClickListener(LambdaClickListener({
      binding.PublisherSlot?.let { slot -> profileClickListener?.onProfileClick(slot) }
    }, 500L, 500L))
    // The menu button reports the same slot to the follow listener under the same conditions.
    binding.menuButton.setOnClickListener(LambdaClickListener({
      binding.PublisherSlot?.let { slot -> followClickListener?.onFollowClick(slot) }
    }, 500L, 500L))
  }

  fun setHideFollow(hideFollow: Boolean?) {
    // A null value is passed on as true.
    binding.setSpeaking(hideFollow ?: true)
  }

  fun setMinimize(minimize: Boolean?) {
    // As with setHideFollow, null becomes true.
    binding.setMuted(minimize ?: true)
  }

  fun setOnFollowClickListener(listener: (LiveRoomPublisherSlotInfo) -> Unit) {
    // Replaces any earlier follow listener; only the latest one is called.
    this.followClickListener = UserNameTag.FollowClickAdapter(listener)
  }

  fun setOnProfileClickListener(listener: (LiveRoomPublisherSlotInfo) -> Unit) {
    this.profileClickListener = UserNameTag.ProfileClickAdapter(listener)
  }

  fun setSlotInfo(slot: LiveRoomPublisherSlotInfo?) {
    binding.setPublisherSlot(slot)
  }

  interface OnProfileClickListener {
    fun onProfileClick(info: LiveRoomPublisherSlotInfo)
  }
  interface OnFollowClickListener {
    fun onFollowClick(info: LiveRoomPublisherSlotInfo)
  }

  class ProfileClickAdapter(
    private val listener: (LiveRoomPublisherSlotInfo) -> Unit
  ) : UserNameTag.OnProfileClickListener {
    override fun onProfileClick(info: LiveRoomPublisherSlotInfo) {
      listener.invoke(info)
    }
  }

  class FollowClickAdapter(
    private val listener: (LiveRoomPublisherSlotInfo) -> Unit
  ) : UserNameTag.OnFollowClickListener {
    override fun onFollowClick(info: LiveRoomPublisherSlotInfo) {
      listener.invoke(info)
    }
  }

  companion object {

    // 1 marks the host, 2 a guest; anything else shows no badge
    @JvmStatic
    @BindingAdapter("badgeType")
    fun setBadgeImage(v: ImageView, integer: Int?) {
      val resource = when(integer) {
        1 -> R.drawable.ic_host_badge
        2 -> R.drawable.ic_guest_badge
        else -> 0
      }
      // Resource 0 removes any previous badge image, so null and unknown values clear the view.
      v.setImageResource(resource)
    }
  }

}
