/*
 * Builds the alert's views in onCreate from the layout and hands them to the controller. The
 * controller holds the texts set beforehand and one click listener for both buttons. The window is
 * read during construction, so the controller has it before show.
 */
package app.dialog.ui.alert

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ui.dialog.AlertController2
import com.obbetra.bora.R

/**
 * Alert dialog with a title, an optional message and up to two buttons. What it shows is set on
 * [controller] before show(); a button without text is hidden.
 */
class AlertDialog2(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    /**
     * Created with the dialog's window, which must already exist here; the !! throws otherwise.
     */
    @JvmField
    val controller: AlertController2 = AlertController2(this, window!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert2)
        val ctrl = controller
        // Each view is looked up with ?., so a layout without it leaves that controller field null
        // instead of failing.
        ctrl.titleView = findViewById<TextView>(R.id.alert_title)?.apply {
            text = ctrl.title
            visibility = if (ctrl.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        ctrl.messageView = findViewById(R.id.alert_message)
        ctrl.setMessage(ctrl.message)
        ctrl.positiveButton = setUpButton(R.id.alert_button_positive, ctrl.positiveText)
        ctrl.negativeButton = setUpButton(R.id.alert_button_negative, ctrl.negativeText)
    }

    /**
     * Sets up either button the same way: it is hidden when its text is null or empty, and its
     * clicks go to the controller's shared listener.
     */
    private fun setUpButton(id: Int, text: CharSequence?): Button? =
        findViewById<Button>(id)?.apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener(controller.buttonClickListener)
        }
}
