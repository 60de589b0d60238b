/*
 * On a long press in the profile popup, copies the shown user's hakunaId to the clipboard as plain
 * text and shows a toast saying it was copied.
 */
package app.live.room

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import shared.helper.android.data.format.common.util.FormatUtils
import com.obbetra.bora.R
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment

class ProfileCopyIdLongClickListener(
    private val fragment: ProfilePopupDialogFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Without an attached activity nothing is copied and no toast is shown.
        fragment.activity?.let {
            val clipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val hakunaId = ClipData.newPlainText("hakunaId", fragment.binding.userInfo?.hakunaId)
            clipboardManager.setPrimaryClip(hakunaId)
            FormatUtils.showToast(it, R.string.copied_hakuna_id)
        }
        // Returning true consumes the long press in every case, even when no activity was
        // attached, so no click follows it.
        return true
    }
}
