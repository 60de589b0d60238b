package app.util.extensions

import android.content.Context
import androidx.annotation.StringRes
import shared.helper.android.data.format.common.util.FormatUtils

// Short toasts shown from a context (the live room's messages).

fun Context.toast(@StringRes resId: Int) {
    FormatUtils.showToast(this, resId)
}

fun Context.toast(message: CharSequence) {
    FormatUtils.showToast(this, message)
}

fun Context.showToast(@StringRes resId: Int) {
    FormatUtils.showToast(this, resId)
}
