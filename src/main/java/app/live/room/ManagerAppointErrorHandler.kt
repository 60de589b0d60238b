/*
 * Rx error consumer for a failed manager appointment: it maps the API error code to a localized
 * message and shows it as a toast on the activity.
 */
package app.live.room

import androidx.fragment.app.FragmentActivity
import com.obbetra.bora.R
import app.api.ApiServiceException
import com.obbetra.bora.common.ext.toast
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment

class ManagerAppointErrorHandler<T>(
    val fragment: ProfilePopupDialogFragment,
    val activity: FragmentActivity
) : io.reactivex.functions.Consumer<T> {

    override fun accept(t: T) {
        // The error must be an ApiServiceException, else the cast throws.
        val e = t as ApiServiceException
        val message = when (e.errorResponse?.code) {
            30013 ->
                fragment.getString(R.string.error_manager_invalid_participant_id)

            30026 ->
                fragment.getString(R.string.error_manager_appoint_participant_already_manager)

            // Code 30031 fills the limit message with the error response's details, which may be
            // null.
            30031 ->
                fragment.getString(
                    R.string.error_manager_appoint_maximum,
                    e.errorResponse?.details
                )

            else -> fragment.getString(R.string.error_manager_appoint_default)
        }
        activity.toast(message)
    }
}
