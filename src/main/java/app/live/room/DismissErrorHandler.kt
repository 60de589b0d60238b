/*
 * Rx error consumer that turns a failed participant-dismiss call into a toast, picking the message
 * from the API error code.
 */
package app.live.room

import androidx.fragment.app.FragmentActivity
import com.obbetra.bora.R
import app.api.ApiServiceException
import shared.helper.android.data.format.common.util.FormatUtils

class DismissErrorHandler<T>(
    val activity: FragmentActivity
) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        // The error must be an ApiServiceException, else the cast throws; a null errorResponse
        // selects the default message.
        val e = t as ApiServiceException
        val message = when (e.errorResponse?.code) {
            30013 -> R.string.error_manager_invalid_participant_id
            30025 -> R.string.error_manager_dismiss_participant_not_manager
            else -> R.string.error_manager_dismiss_default
        }
        FormatUtils.showToast(activity, message)
    }
}
