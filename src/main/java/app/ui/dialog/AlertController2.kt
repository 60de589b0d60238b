/*
 * Holds the state of a two-button dialog: its views, labels and one Message per button. setButton
 * turns an OnClickListener into a Message aimed at ButtonHandler. On a click, buttonClickListener
 * sends a copy of that button's Message and, when dismissOnClick is set, queues a dismiss message
 * behind it. ButtonHandler keeps only a weak reference to the dialog.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import java.lang.ref.WeakReference

class AlertController2(
    val dialog: DialogInterface,
    val window: Window
){

    var titleView: TextView? = null
    var messageView: TextView? = null

    var positiveButton: Button? = null
    var positiveText: CharSequence? = null
    var negativeButton: Button? = null
    var negativeText: CharSequence? = null

    var message: CharSequence? = null
        private set
    var title: CharSequence? = ""

    var positiveMessage: Message? = null
    var negativeMessage: Message? = null

    var dismissOnClick: Boolean = true

    val buttonClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            var msg: Message? = null

            if (view === positiveButton && positiveMessage != null) {
                // A copy is sent because a Message is recycled once handled, while the stored one
                // must remain usable for every later click.
                msg = Message.obtain(positiveMessage)
            } else if (view === negativeButton && negativeMessage != null) {
                msg = Message.obtain(negativeMessage)
            }

            if (msg != null) {
                msg.sendToTarget()
            }

            // Post a message so we dismiss after the above handlers are executed
            if (dismissOnClick) {
                handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, dialog).sendToTarget()
            }
        }
    }

    /**
     * Handler() with no Looper binds to the looper of the thread that constructs this controller.
     */
    var handler: Handler = ButtonHandler(dialog)


    class ButtonHandler(dialog: DialogInterface) : Handler() {

        // With a weak reference, queued messages do not keep the dialog alive, and onClick may
        // receive null once the dialog has been collected.
        private val dialogRef: WeakReference<DialogInterface> = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Click messages carry the listener in obj and the button id in what, so the
                // listener is called with that id.
                DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE -> (msg.obj as DialogInterface.OnClickListener).onClick(dialogRef.get(), msg.what)
                // MSG_DISMISS_DIALOG is 1, which differs from BUTTON_POSITIVE (-1) and
                // BUTTON_NEGATIVE (-2), so the cases cannot collide.
                MSG_DISMISS_DIALOG -> (msg.obj as DialogInterface).dismiss()
            }
        }

        companion object {
            const val MSG_DISMISS_DIALOG = 1
        }
    }

    fun setButton(
        whichButton: Int, text: CharSequence?,
        listener: DialogInterface.OnClickListener?, msg: Message?
    ) {
        // An explicit msg takes precedence over listener; with neither, the stored message is null
        // and clicks send nothing.
        val theMsg: Message? = msg ?: listener?.let { handler.obtainMessage(whichButton, it) }
        when (whichButton) {
            DialogInterface.BUTTON_POSITIVE -> {
                positiveText = text
                positiveMessage = theMsg
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                negativeText = text
                negativeMessage = theMsg
            }
            else -> throw IllegalArgumentException("Button does not exist")
        }
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
        // If messageView is not set yet, only the field is updated; a null or empty message hides
        // the view.
        messageView?.apply {
            visibility = if (message.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE
            text = message
        }
    }
}
