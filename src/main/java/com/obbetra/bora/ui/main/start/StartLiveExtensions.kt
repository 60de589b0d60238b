package com.obbetra.bora.ui.main.start

import android.content.SharedPreferences
import android.util.Size
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.activity.WindowInsetsListener
import app.feature.streams.ProfileCache
import app.live.audience.FriendPreviewAdapter
import app.live.audience.StartLiveSettings
import app.live.room.BeautyEffectPresenter
import app.live.room.LiveRoomPresenter
import app.media2.VideoRendererManager
import app.media2.VideoSinkProvider
import app.ui.binding.StartLiveBinding
import app.ui.slot.SlotLayout
import app.ui.slot.SlotProportion
import com.galtedor.bora.api.client.model.FriendInfo
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest
import com.galtedor.bora.api.client.model.LocalizedKeyword
import com.galtedor.bora.api.client.model.ProfileResponse
import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer
import io.reactivex.subjects.BehaviorSubject

// The start-live screen's views under the names StartLiveFragment uses (fragment_start_live's
// host_* views, as StartLiveBinding binds them).
val StartLiveBinding.makeRoom: Button get() = hostButton
val StartLiveBinding.cancelButton: ImageView get() = hostImage
val StartLiveBinding.cameraButton: ConstraintLayout get() = hostRoot
val StartLiveBinding.roomKeywordButton: TextView get() = hostSubtitle
val StartLiveBinding.title: TextView get() = hostCountText
val StartLiveBinding.welcomeMessage: TextView get() = hostDescriptionText
val StartLiveBinding.guestModeButton: CheckBox get() = hostCheckBox
val StartLiveBinding.slotLayoutNoGuestButton: Button get() = hostPrimaryButton
val StartLiveBinding.slotLayoutOneGuestButton: Button get() = hostSecondaryButton
val StartLiveBinding.slotLayoutTwoGuestButton: Button get() = hostQuaternaryButton
val StartLiveBinding.slotLayoutThreeGuestButton: Button get() = hostTertiaryButton
val StartLiveBinding.privateAudienceList: RecyclerView get() = hostList
val StartLiveBinding.privateAudienceContainer: ConstraintLayout get() = hostListContainer

var StartLiveBinding.viewModel: StartLiveSettings?
    get() = hostModel
    set(value) = setHostModel(value)

var StartLiveBinding.insets: WindowInsetsListener?
    get() = hostInfo
    set(value) = setHostInfo(value)

// The start-live settings under the names StartLiveFragment uses.
val StartLiveSettings.preference: SharedPreferences get() = preferences

val StartLiveSettings.privateRoomFollowersSubject: BehaviorSubject<List<FriendInfo>> get() = followersSubject

fun StartLiveSettings.privateAudience(): List<FriendInfo> = privateRoomFollowers

/** A create request is running (the start button and the settings are hidden meanwhile). */
var StartLiveSettings.isCreatingRoom: Boolean
    get() = getMakeRoomRunning()
    set(value) = setMakeRoomRunning(value)

val StartLiveSettings.keyword: LocalizedKeyword? get() = getSelectedKeyword()

/** The name the server knows the layout by. */
val SlotLayout.apiValue: String get() = layoutName

fun SlotLayout.slotRect(index: Int, isTarget: Boolean): SlotProportion? = slotFor(index, isTarget)

val LiveRoomCreateRequest.title: String get() = name

fun FriendPreviewAdapter.submitList(followers: List<FriendInfo>) = replaceItems(followers)

// The camera preview shared through the mirror view model: its media presenter, whose
// compositor draws the camera into a renderer layer and whose output size follows the slot.
fun BeautyEffectPresenter.obtainMirror(): LiveRoomPresenter = beautyEffect

val LiveRoomPresenter.cameraPreview: VideoRendererManager get() = mediaCompositor

val LiveRoomPresenter.resolution: BehaviorSubject<Size> get() = outputSizeSubject

fun BehaviorSubject<Size>.update(size: Size) = onNext(size)

/** Only this layer draws the preview; null detaches it. */
fun VideoRendererManager.setRenderer(layer: VideoSinkProvider?) = resetRenderer(layer)

fun VideoRendererManager.setCameraEnabled(enabled: Boolean) = setVideoEnabled(enabled)

/** The layer's part of the view, as fractions of its width and height. */
fun LayeredSurfaceViewRenderer.FrameRenderer.setBounds(left: Float, top: Float, right: Float, bottom: Float) =
    setFrameBounds(left, top, right, bottom)

/** The fragment's settings model (read by StartLiveErrorMapper). */
val StartLiveFragment.liveActivityViewModel: StartLiveSettings get() = viewModel

/** The profile held now, or null; nothing is fetched. */
fun ProfileCache.cachedProfile(): ProfileResponse? = getProfile()
