package app.live.room

import android.view.View
import com.galtedor.bora.api.client.model.LiveRoomGuestSettingsChangeRequest
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.obbetra.bora.R
import app.api.ApiClient
import com.obbetra.bora.common.ext.bindUntil
import com.obbetra.bora.common.ext.toast
import com.obbetra.bora.dialog.loadingDialog
import com.obbetra.bora.model.SlotLayout
import com.obbetra.bora.rx.lifecycle.LifecycleSignal
import com.obbetra.bora.ui.live.LiveGuestSettingDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class GuestSettingsSaveAction(val fragment: LiveGuestSettingDialogFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            // 손님 설정 변경 서버에 전송
            (fragment.binding.guestSlotLayout as SlotLayout).also { slotLayout ->
                val isSlotChanged = slotLayout != fragment.viewModel.slotLayout()
                val isOrientationChanged = (fragment.binding.guestOrientation) != fragment.viewModel.guestOrientation()
                if (isSlotChanged || isOrientationChanged) {
                    // A missing roomId argument becomes -1, which is still sent in the request.
                    val roomId = fragment.arguments?.getSerializable("roomId") as Long? ?: -1L
                    val newSettings = LiveRoomGuestSettingsChangeRequest(
                        guestOrientation = fragment.binding.guestOrientation,
                        guestSlotLayout = slotLayout.layout
                    )
                    // Without a context nothing is sent and no follow-up runs.
                    fragment.context?.let { context ->
                        ApiClient.createApi(LiveRoomApi::class.java)
                            .changeGuestSettings(roomId, newSettings)
                            .ambWith(context.loadingDialog().E())
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindUntil(fragment.getLifecycleSignal(LifecycleSignal.DESTROY_VIEW))
                            .subscribe(
                                Consumer {
                                    // Changes are announced only after the server accepts, and
                                    // only for the parts flagged before the request.
                                    if (isOrientationChanged) {
                                        fragment.sendGuestOrientationChanged()
                                    }
                                    if (isSlotChanged) {
                                        fragment.sendGuestSlotLayoutChanged(roomId, slotLayout.layout)
                                    }
                                    fragment.w(false, false)
                                },
                                Consumer {
                                    // On failure only a toast is shown, and no change is
                                    // announced.
                                    context.toast(R.string.common_error_message)
                                }
                            )
                    }
                } else {
                    fragment.w(false, false)
                }
            }

        }
    }
