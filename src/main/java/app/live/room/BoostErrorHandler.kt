package app.live.room

import android.content.Context
import android.net.ConnectivityManager
import com.obbetra.bora.R
import com.obbetra.bora.common.ext.showErrorDialog
import com.obbetra.bora.common.ext.toast
import com.obbetra.bora.ui.live.LiveBoostDialogFragment

class BoostErrorHandler(val owner: LiveBoostDialogFragment, val context: Context) :
    io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        when (t) {
            is LiveBoostDialogFragment.BoostException -> owner.activity?.showErrorDialog(
                action = LiveBoostStoreLauncher
            )

            else -> if (((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)).activeNetworkInfo?.isConnected != true) {
                context.toast(R.string.network_needed_error)
            } else {
                context.toast(R.string.common_error_message)
            }
        }
    }
}
