package com.obbetra.bora.util

import android.app.Activity
import app.data.StatusBarStyle
import shared.helper.android.data.format.common.util.FormatUtils

/** The status bar's colour and icon shade of the given style. */
fun Activity.setStatusBarStyle(style: StatusBarStyle) =
    FormatUtils.setStatusBarStyle(this, style.color, style.lightIcons)
