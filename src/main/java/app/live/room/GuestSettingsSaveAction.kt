/*
 * Save handler for the guest settings dialog: it compares the chosen slot layout and guest-slot
 * switch with the view model's values, and sends a change request only when one differs. The
 * request runs behind a progress dialog, is bound to the fragment's view lifetime and delivers on
 * the main thread. On success it broadcasts just the settings that changed and closes the dialog;
 * on failure it shows an error toast and leaves the dialog open.
 */
package app.live.room

import android.view.View
import com.galtedor.bora.api.client.model.LiveRoomGuestSettingsChangeRequest
import com.galtedor.bora.api.client.service.LiveRoomApi
import com.obbetra.bora.R
import app.api.ApiClient
import app.dialog.Dialogs
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleSignal
import app.ui.slot.SlotLayout
import shared.helper.android.data.format.common.util.FormatUtils
import com.obbetra.bora.ui.live.LiveGuestSettingDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class GuestSettingsSaveAction(val fragment: LiveGuestSettingDialogFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            // 손님 설정 변경 서버에 전송
            (fragment.binding.guestCount as SlotLayout).also { slotLayout ->
                val isSlotChanged = slotLayout != fragment.vm.slotLayout
                // modeEnabled holds the guest-slot open switch, which is compared with the view
                // model's slotOpened.
                val isOrientationChanged = (fragment.binding.modeEnabled) != fragment.vm.slotOpened
                if (isSlotChanged || isOrientationChanged) {
                    // A missing roomId argument becomes -1, and that value is still sent in the
                    // request.
                    val roomId = fragment.arguments?.getSerializable("roomId") as Long? ?: -1L
                    val newSettings = LiveRoomGuestSettingsChangeRequest(
                        guestSlotOpen = fragment.binding.modeEnabled,
                        slotLayout = slotLayout.layoutName
                    )
                    // With no context, nothing is sent and the dialog stays open.
                    fragment.context?.let { context ->
                        FormatUtils.bindWithEvent(FormatUtils.withProgress(ApiClient.createApi(LiveRoomApi::class.java)
                            .changeGuestSettings(roomId, newSettings),
                            Dialogs.showProgressDefault(context, null, false, 6))
                            .observeOn(AndroidSchedulers.mainThread()),
                            fragment.getLifecycleSignal(LifecycleSignal.DESTROY_VIEW))
                            .subscribe(
                                Consumer {
                                    // Both flags were captured before the request, so the
                                    // broadcasts match what differed when Save was pressed.
                                    if (isOrientationChanged) {
                                        fragment.sendGuestOrientationChanged()
                                    }
                                    if (isSlotChanged) {
                                        fragment.sendGuestSlotLayoutChanged(roomId, slotLayout.layoutName)
                                    }
                                    fragment.dismiss()
                                },
                                Consumer {
                                    FormatUtils.showToast(context, R.string.common_error_message)
                                }
                            )
                    }
                } else {
                    fragment.dismiss()
                }
            }

        }
    }
