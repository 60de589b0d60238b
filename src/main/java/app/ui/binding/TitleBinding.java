/*
 * Base for layouts with a title; it keeps the title text view for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final TextView titleView;

    public TitleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

}
