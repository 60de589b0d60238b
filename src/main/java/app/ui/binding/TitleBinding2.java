/*
 * Abstract data binding for a title bar that keeps only its root layout and title text and exposes
 * one CharSequence variable, text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    public TitleBinding2(Object bindingComponent, View root, int localFieldCount, ImageView closeBtn, ConstraintLayout leftImageButton, ImageView rightImageButton, TextView rightImageButtonRight) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = leftImageButton;
        this.titleText = rightImageButtonRight;
    }

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public CharSequence text;

    /**
     * An implementation decides how text reaches titleText; this class only declares the field and
     * the setter.
     */
    public abstract void setText(CharSequence text);

}
