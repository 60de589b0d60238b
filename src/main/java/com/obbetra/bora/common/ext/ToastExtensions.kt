package com.obbetra.bora.common.ext

import android.content.Context
import shared.helper.android.data.format.common.util.FormatUtils

/** Shows [message] as a short toast. */
fun Context.toast(message: CharSequence) {
    FormatUtils.showToast(this, message)
}
