package app.dialog

import android.content.Context
import com.obbetra.bora.R
import io.reactivex.Maybe
import io.reactivex.Single

// The Rx dialogs of [Dialogs] shown from a context.

/** A confirm dialog with OK and Cancel: true on OK, false on the other ways out. */
fun Context.showConfirmDialog(title: CharSequence, message: CharSequence? = null): Single<Boolean> =
    RxDialogs.confirm(this, title, message)

/**
 * A progress dialog shown while the returned Maybe is subscribed; it never succeeds, and a
 * cancelled dialog ends it with an error.
 */
fun Context.showProgressDialog(
    message: CharSequence = getString(R.string.loading),
    cancelable: Boolean = true
): Maybe<Nothing> = RxDialogs.progress(this, message, cancelable).firstElement()
