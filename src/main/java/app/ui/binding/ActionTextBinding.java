/*
 * Abstract view binding that holds a message text, a ConstraintLayout container and an action
 * button, along with three bound values: a nullable active flag, a nullable text and a primitive
 * checked flag. Subclasses implement setText and setChecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionTextBinding extends ViewDataBinding {
    /**
     * mActive is a Boolean object and can be null; mChecked is primitive, so it is false until a
     * value is assigned.
     */
    public Boolean mActive;
    public String mText;
    public boolean mChecked;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Button actionButton;

    public ActionTextBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText,
            ConstraintLayout container, Button actionButton) {
        // localFieldCount goes to ViewDataBinding unchanged; the three views are stored exactly as
        // passed in.
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.container = container;
        this.actionButton = actionButton;
    }

    public abstract void setText(@Nullable java.lang.String text);
    public abstract void setChecked(boolean b);

}
