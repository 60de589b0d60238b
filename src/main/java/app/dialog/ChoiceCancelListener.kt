/*
 * Completes the Maybe without a value when the dialog is cancelled.
 */
package app.dialog

import android.content.DialogInterface

class ChoiceCancelListener(private val emitter: io.reactivex.MaybeEmitter<*>) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        emitter.onComplete()
    }
}
