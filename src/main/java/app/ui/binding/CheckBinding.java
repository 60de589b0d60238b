/*
 * Holds the views of a layout that pairs a CheckBox with a label TextView. A subclass passes both
 * views to the constructor and implements the two setters, which take an ObservableBoolean checked
 * state and a String label; the public fields keep those values for its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView labelView;

    public abstract void setChecked(@Nullable ObservableBoolean checked);

    public abstract void setLabel(@Nullable String label);

    public ObservableBoolean checked;

    public String label;

    public CheckBinding(Object bindingComponent, View root, int localFieldCount, 
        CheckBox checkBox, 
        TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.labelView = labelView;
    }

}
