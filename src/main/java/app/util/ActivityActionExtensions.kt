package app.util

import android.app.Activity
import shared.helper.android.data.format.common.util.FormatUtils

/** Runs [onStartActivity] with this activity (FormatUtils.runWithActivity, as an extension). */
fun Activity.runActivityAction(onStartActivity: (Activity) -> Unit) = FormatUtils.runWithActivity(this, onStartActivity)
