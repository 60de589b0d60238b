/*
 * Holds the three text views and root layout of a text item and two bound variables, text and
 * visible, whose setters a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ConstraintLayout rootLayout;

    /**
     * Starts as null, and visible starts as false, until assigned. Writing either field directly
     * does not schedule a rebind by itself.
     */
    public String text;

    public boolean visible;

    public ItemTextBinding(Object _bindingComponent,
                           View _root,
                           int _localFieldCount,
                           TextView titleView,
                           TextView dateTimeText,
                           TextView agreementTextView,
                           ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter names do not match the fields. titleView becomes cancelButton, dateTimeText
        // becomes titleView, and agreementTextView becomes subtitleView.
        this.cancelButton = titleView;
        this.titleView = dateTimeText;
        this.subtitleView = agreementTextView;
        this.rootLayout = rootLayout;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setText(String text);
}
