/*
 * Rx consumer for a finished block: it shows a confirmation toast and refreshes the profile
 * popup's viewer list.
 */
package app.live.room

import androidx.fragment.app.FragmentActivity
import com.obbetra.bora.R
import shared.helper.android.data.format.common.util.FormatUtils
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment

class BlockDoneHandler<T>(
    val fragment: ProfilePopupDialogFragment,
    val activity: FragmentActivity
) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        // Copies the shown user with following cleared, rebinds it and marks the info changed;
        // with no user info, only the toast and refresh run.
        fragment.binding.userInfo?.copy(following = false)?.let {
            ProfilePopupDialogFragment.bindUserInfo(fragment, it)
            fragment.userInfoChanged = true
        }
        FormatUtils.showToast(activity, R.string.block_done_toast)
        ProfilePopupDialogFragment.refreshViewerList(fragment, null)
    }
}
