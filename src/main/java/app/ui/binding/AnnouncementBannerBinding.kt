/*
 * Binds an AnnouncementEvent to a dialog layout made of a root ConstraintLayout, a message
 * TextView and a confirm Button. setDialogModel and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings reads and clears the flags under the object's monitor, then
 * builds the colored announcement text, the background, the button gradient and the button state.
 * Construction clears the view tags and registers this binding on the root view.
 */
package app.ui.binding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.setButtonEnabled
import app.data.text
import app.live.event.message.AnnouncementEvent
import app.live.room.setMessageBackground
import app.util.colorize
import com.galtedor.bora.api.client.model.LiveRoomAnnouncementBrokerEvent
import com.obbetra.bora.R
import java.util.Locale

class AnnouncementBannerBinding private constructor(bindingComponent: DataBindingComponent, view: View, bindings: Array<Any?>) : DialogBinding(bindingComponent, view, 0, (bindings[0] as ConstraintLayout), (bindings[2] as Button), (bindings[1] as TextView)) {

    /**
     * -1 sets every bit; init then replaces it with 2 through invalidateAll.
     */
    private var dirtyFlags: Long = -1L

    /**
     * mapBindings collects three views; the primary constructor uses index 0 as the root layout, 2
     * as the confirm button and 1 as the message text.
     */
    constructor(bindingComponent: DataBindingComponent, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null as ViewDataBinding.IncludedLayouts?, null as SparseIntArray?))

    init {
        rootLayout.tag = null
        confirmButton!!.tag = null
        messageText!!.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // executeBindings tests the mask 3, so this bit alone reruns every binding.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, localFieldObj: Any?, localFieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when(variableId) {
            // Any other id returns false, telling the caller the variable was not handled.
            183 -> { setDialogModel(value as AnnouncementEvent?) }
            else -> { return false }
        }
        return true
    }

    override fun setDialogModel(dialogModel: AnnouncementEvent?) {
        this.dialogModel = dialogModel
        synchronized(this) {
            // Bit 1 marks the model as changed; the same id 183 is passed to
            // notifyPropertyChanged.
            dirtyFlags = dirtyFlags or 1L
        }
        this.notifyPropertyChanged(183)
        this.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Reading and zeroing in one block means a change arriving mid-binding sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val dialogModel: AnnouncementEvent? = this.dialogModel
        val dialogModelBoolean: Boolean = dirtyFlags and 3L != 0L

        val btnDisabled: Boolean
        val announcementText: CharSequence?

        if (dialogModelBoolean) {
            val event: LiveRoomAnnouncementBrokerEvent?
            if (dialogModel != null) {
                event = dialogModel.event

                val context = root.context

                val contents: String = dialogModel.announcement.contents
                // Turns the contents into a template for TextUtils.expandTemplate
                val template = Regex("").replace(contents) {
                    "^" + it.groupValues.last()
                }

                val colorPrimary = ContextCompat.getColor(context, R.color.hakuna_light_blue01)

                // Each event argument becomes a CharSequence colored with the color read from
                // resources just above.
                val arguments = dialogModel.event.arguments.map {
                    val prefix = if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                        ""
                    } else if (Locale.getDefault().language == "") {
                        ""
                    } else {
                        ""
                    }
                    "$prefix$it".colorize(colorPrimary)
                }

                // expandTemplate replaces ^1, ^2 and so on with the arguments in order; for
                // example, "Hi ^1" with one argument "host" gives "Hi host".
                announcementText = TextUtils.expandTemplate(
                    template,
                    *arguments.toTypedArray()
                )
            } else {
                event = null
                announcementText = null
            }
            // The value is true when the model, its event or the event's deepLink is null, and it
            // is passed to setButtonEnabled unchanged.
            btnDisabled = event?.deepLink == null
        } else {
            // These defaults are never applied, because the view updates below use the same
            // condition.
            btnDisabled = false
            announcementText = null
        }


        if (dialogModelBoolean) {
            rootLayout.setMessageBackground(dialogModel)
            dialogModel?.announcement?.let { announcement ->
                (confirmButton!!.background as? GradientDrawable)?.apply {
                    // Color.parseColor throws IllegalArgumentException for an unparseable color
                    // string, which ends this binding pass.
                    colors = intArrayOf(
                        Color.parseColor(announcement.buttonPrimaryColor),
                        Color.parseColor(announcement.buttonSecondColor)
                    )
                    // In right-to-left layouts the gradient is reversed, so the primary color
                    // stays at the start edge.
                    orientation = if (confirmButton!!.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                        GradientDrawable.Orientation.LEFT_RIGHT
                    } else {
                        GradientDrawable.Orientation.RIGHT_LEFT
                    }
                }
            }

            confirmButton.setButtonEnabled(btnDisabled)
            messageText.text(announcementText)
        }
    }
}
