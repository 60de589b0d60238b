/*
 * Abstract binding for an option row with an icon, a label, a selection icon and a count text. It
 * exposes two bindable values, mSelected and mCount, whose setters a concrete binding implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DiceOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final TextView countText;
    @Bindable
    public boolean mSelected;
    @Bindable
    public int mCount;

    public DiceOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView, ImageView image, TextView text
            , ImageView icon, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The four view fields are filled from the image, text, icon and extraText arguments, in
        // that order. The field iconView comes from image, not from the argument of the same name.
        this.iconView = image;
        this.label = text;
        this.selectedIcon = icon;
        this.countText = extraText;
    }

    public abstract void setCount(int count);

    public abstract void setSelected(boolean selected);
}
