/*
 * Holds the title text and container views of a card layout for data binding, and declares no
 * bound variables or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout container;

    /**
     * Forwards source, root and localFieldCount to ViewDataBinding.
     */
    public CardBinding(Object source, View root, int localFieldCount, TextView titleText, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container) {
        super(source, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
    }
}
