package app.dialog

import android.content.Context
import androidx.annotation.StringRes
import com.obbetra.bora.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The Rx dialogs of [Dialogs] with Kotlin default arguments, so Kotlin callers can name only the
 * arguments they change (the defaults are the ones Dialogs' `$default` helpers apply).
 */
object RxDialogs {

    /** A yes/no dialog: true on the positive button, false on the other ways out. */
    @JvmStatic
    fun confirm(
        context: Context,
        title: CharSequence,
        message: CharSequence? = null,
        cancelable: Boolean = true,
        positiveText: CharSequence = context.getString(R.string.button_ok),
        negativeText: CharSequence = context.getString(R.string.button_cancel)
    ): Single<Boolean> = Dialogs.confirm(context, title, message, cancelable, positiveText, negativeText)

    /**
     * A progress dialog shown while the returned stream is subscribed; it emits nothing, and a
     * cancelled dialog ends it with an error.
     */
    @JvmStatic
    fun progress(
        context: Context,
        message: CharSequence = context.getString(R.string.loading),
        cancelable: Boolean = true
    ): Observable<Nothing> = Dialogs.showProgress(context, message, cancelable)

    @JvmStatic
    fun <T : Any> showProgress(
        context: Context,
        message: CharSequence = context.getString(R.string.loading),
        cancelable: Boolean = true
    ): Observable<T> = Dialogs.showProgress(context, message, cancelable)

    /** An alert with only an OK button, showing [message] as its text. */
    @JvmStatic
    fun showAlertDefault(
        context: Context,
        message: CharSequence,
        cancelable: Boolean = true,
        @StringRes positiveTextId: Int = R.string.button_ok
    ): Completable = Dialogs.showAlert(context, message, null, cancelable, positiveTextId)
}
