package app.live.room

import androidx.fragment.app.FragmentActivity
import com.obbetra.bora.R
import com.obbetra.bora.common.ext.toast
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment

class BlockDoneHandler<T>(
    val fragment: ProfilePopupDialogFragment,
    val activity: FragmentActivity
) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        // Following is cleared locally after a block, and userInfoChanged is set only when
        // userInfo exists. The toast always shows.
        fragment.viewModel.userInfo?.copy(isFollowing = false)?.let {
            fragment.bindUserInfo(it)
            fragment.userInfoChanged = true
        }
        activity.toast(R.string.block_done_toast)
        fragment.v()
    }
}
