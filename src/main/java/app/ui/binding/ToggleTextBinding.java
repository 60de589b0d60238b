/*
 * Abstract binding for one text view with a bindable checked flag and text, which a concrete
 * subclass applies through setChecked and setText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * mChecked starts false and mText null until their setters run.
     */
    @Bindable
    public boolean mChecked;
    @Bindable
    public String mText;

    public ToggleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setText(String text);
}
