package app.util

import androidx.annotation.ColorInt
import shared.helper.android.data.format.common.util.FormatUtils

/** This text drawn in [color]. */
fun String.colorize(@ColorInt color: Int): CharSequence = FormatUtils.colored(this, color)
