package app.util.extensions

import android.app.Activity
import shared.helper.android.data.format.common.util.FormatUtils

/** Shows a page from this activity: runs the action that opens it with the activity. */
fun Activity.showPage(action: (Activity) -> Unit) {
    FormatUtils.runWithActivity(this, action)
}
