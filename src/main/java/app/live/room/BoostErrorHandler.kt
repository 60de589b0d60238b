/*
 * Rx error consumer for the boost dialog: a BoostException opens the boost store, and any other
 * error shows a toast chosen by whether the device has a connected network.
 */
package app.live.room

import android.content.Context
import android.net.ConnectivityManager
import com.obbetra.bora.R
import shared.helper.android.data.format.common.util.FormatUtils
import com.obbetra.bora.ui.live.LiveBoostDialogFragment

class BoostErrorHandler(val owner: LiveBoostDialogFragment, val context: Context) :
    io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // If the dialog is detached and its activity is null, a BoostException is dropped with no
        // feedback.
        when (t) {
            is LiveBoostDialogFragment.BoostException -> owner.activity?.let { LiveBoostStoreLauncher.INSTANCE.invoke(it) }

            else -> if (((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)).activeNetworkInfo?.isConnected != true) {
                FormatUtils.showToast(context, R.string.network_needed_error)
            } else {
                FormatUtils.showToast(context, R.string.common_error_message)
            }
        }
    }
}
