package app.follow

import android.content.Context
import android.net.ConnectivityManager
import com.obbetra.bora.R
import com.obbetra.bora.ui.follow.FollowRecommendFragment
import io.reactivex.functions.Consumer

/**
 * Only the error's kind matters here; the throwable itself is never inspected.
 */
internal class FollowRecommendErrorHandler<T> 
    (private val fragment: FollowRecommendFragment) : Consumer<Throwable> {
        
    override fun accept(t: Throwable?) {
        w3.a.a.c
        // Nothing is shown once the fragment has no context.
        fragment.context?.let { context ->
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            // With no connected network only the connectivity message is shown and the load-failed
            // flag is left as it is.
            if (info == null || !info.isConnected) {
                j.h.a.d.f.n.t.b.M1(context, R.string.network_needed_error, 0, 2)
            } else {
                FollowRecommendFragment.getViewModel(fragment).setLoadFailed(true)
                j.h.a.d.f.n.t.b.M1(context, R.string.common_error_message, 0, 2)
            }
        }
    }
}
