package app.shared.core.util

import android.app.Activity
import app.data.StatusBarStyle
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * Gives the activity's status bar the style's background colour and icon shade.
 */
fun Activity.setStatusBarStyle(style: StatusBarStyle) {
    FormatUtils.setStatusBarStyle(this, style.color, style.lightIcons)
}
