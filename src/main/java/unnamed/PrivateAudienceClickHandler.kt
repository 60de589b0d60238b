/*
 * Handles clicks on the private audience selection screen. By selector, it cancels, returns the
 * friends held by the binding's itemModel, or clears inputEdit.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity
import java.io.Serializable

internal class PrivateAudienceClickHandler(
    private val selector: Int,
    private val captured: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                (captured as PrivateAudienceSelectActivity).setResult(Activity.RESULT_CANCELED)
                captured.finish()
            }
            1 -> {
                val intent = Intent()
                val adapter = PrivateAudienceSelectActivity.bindingOf(captured as PrivateAudienceSelectActivity).itemModel
                val friends = adapter?.friends
                // The friends are stored under selected_followers, which is the key the calling
                // screen must read from the result intent. The value must pass the Serializable
                // cast.
                intent.putExtra("selected_followers", friends as Serializable)
                // setResult runs before finish, so the RESULT_OK intent is already set when the
                // activity closes and delivers its result.
                captured.setResult(Activity.RESULT_OK, intent)
                captured.finish()
            }
            2 -> {
                PrivateAudienceSelectActivity.bindingOf(captured as PrivateAudienceSelectActivity).inputEdit.setText("")
            }
            else -> throw NullPointerException()
        }
    }
}
