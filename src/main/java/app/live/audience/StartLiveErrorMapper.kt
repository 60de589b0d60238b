/*
 * Maps a failed live-room creation either to a second creation attempt or back to the same error.
 * It retries only when the failure is an ApiServiceException carrying a banned-word error whose
 * field is the notice; every other throwable is re-emitted through Single.error unchanged.
 */
package app.live.audience

import androidx.core.content.edit
import app.api.ApiServiceException
import app.live.room.LiveRoomRepository2.INSTANCE as LiveRoomRepository2
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import com.obbetra.bora.ui.main.start.StartLiveFragment
import com.obbetra.bora.ui.main.start.liveActivityViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

internal class StartLiveErrorMapper
(
    private val fragment: StartLiveFragment,
    private val request: LiveRoomCreateRequest
) : Function<Throwable, Single<EnterRoomInfo>> {

    // A banned word in the notice: clear the saved notice and retry without it.
    override fun apply(t: Throwable): Single<EnterRoomInfo> =
        (t as? ApiServiceException)
            ?.getErrorsByCode("hakuna.error.included.banned.word")
            ?.firstOrNull { it.field == "notice" }
            ?.let {
                // Writing null through putString removes the stored value for that key in
                // SharedPreferences.
                fragment.liveActivityViewModel.preferences.edit {
                    putString("live_room_notice", null)
                }
                // The retry copies the request with only the notice cleared, and any error it
                // raises is not mapped again.
                LiveRoomRepository2.createRoom(request.copy(notice = null))
            } ?: Single.error(t)
}
