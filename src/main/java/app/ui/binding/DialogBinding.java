/*
 * Abstract data binding for a dialog layout that holds a root constraint layout, a confirm button
 * and a message text, plus one AnnouncementEvent variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.live.event.message.AnnouncementEvent;

public abstract class DialogBinding extends ViewDataBinding {

    public DialogBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bottomLayout, Button bottomYes, TextView suggestferListTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = bottomLayout;
        this.confirmButton = bottomYes;
        this.messageText = suggestferListTitle;
    }

    public final ConstraintLayout rootLayout;

    public final Button confirmButton;

    public final TextView messageText;

    public AnnouncementEvent dialogModel;

    /**
     * A concrete subclass stores the event in dialogModel and decides which views it updates;
     * nothing in this class reads the field.
     */
    public abstract void setDialogModel(AnnouncementEvent dialogModel);

}
