/*
 * Handles errors from the follow-recommendation stream by logging them and then telling the user
 * why the request failed. With no active connected network it shows a network-needed toast.
 * Otherwise it turns on the repository's error holder and shows a generic error toast.
 */
package app.follow

import android.content.Context
import android.net.ConnectivityManager
import com.obbetra.bora.R
import com.obbetra.bora.ui.follow.FollowRecommendFragment
import io.reactivex.functions.Consumer
import shared.helper.android.data.format.common.util.FormatUtils

internal class FollowRecommendErrorHandler<T> 
    (private val fragment: FollowRecommendFragment) : Consumer<Throwable> {
        
    override fun accept(t: Throwable?) {
        timber.log.Timber.e(t)
        // A fragment without a context gets no toast or error holder, so only the log happens.
        fragment.context?.let { context ->
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            if (info == null || !info.isConnected) {
                FormatUtils.showToast(context, R.string.network_needed_error)
            } else {
                FollowRecommendFragment.getRepository(fragment).setVisibleErrorHolder(true)
                FormatUtils.showToast(context, R.string.common_error_message)
            }
        }
    }
}
