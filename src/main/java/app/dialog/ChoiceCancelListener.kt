package app.dialog

import android.content.DialogInterface

class ChoiceCancelListener(private val emitter: q3.a.k<*>) : DialogInterface.OnCancelListener {

    /**
     * Forwards a cancel of the dialog to the emitter instead of an item.
     */
    override fun onCancel(dialog: DialogInterface?) {
        emitter.a()
    }
}
