/*
 * Base for a poll item row's data binding. The constructor keeps a title TextView, a divider View
 * and an icon ImageView by argument position, and pollItem and loading are public variables whose
 * setters the generated subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.face.BeautyEffect;

public abstract class PollItemBinding extends ViewDataBinding {

    public final TextView titleText;

    public final View divider;

    public final ImageView iconView;

    public PollItemBinding(Object bindingComponent, View root, int localFieldCount,
                           TextView informText, View repliesLayout, ImageView action) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = informText;
        this.divider = repliesLayout;
        this.iconView = action;
    }

    public BeautyEffect pollItem;

    public abstract void setPollItem(BeautyEffect pollItem);

    public boolean loading;

    public abstract void setLoading(boolean loading);

}
