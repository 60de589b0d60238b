/*
 * Abstract binding for a layout with an action button, a title text and a description text, bound
 * to one RegionSelectionViewModel held in mItem. Subclasses implement setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.region.select.RegionSelectionViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public RegionSelectionViewModel mItem;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * The constructor accepts more views than it declares as fields, so callers must pass every
     * parameter in this order.
     */
    public ButtonTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
            Button actionButton, TextView titleText, TextView descriptionText, TextView captionText,
            TextView hintText, TextView footerText) {
        // Only localFieldCount reaches the base class; the remaining parameters are views.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setItem(@Nullable app.region.select.RegionSelectionViewModel item);

}
