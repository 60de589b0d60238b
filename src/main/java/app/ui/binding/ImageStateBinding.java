/*
 * Abstract binding that pairs a state image with a state text, driven by a single nullable
 * selected flag held in mIsSelected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageStateBinding extends ViewDataBinding {
    public Boolean mIsSelected;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final TextView stateText;

    public ImageStateBinding(Object bindingComponent, View root, int localFieldCount, ImageView stateImage,
            TextView stateText) {
        super(bindingComponent, root, localFieldCount);
        this.stateImage = stateImage;
        this.stateText = stateText;
    }

    /**
     * Takes a Boolean object rather than a primitive, so null is a separate third value that a
     * subclass must handle.
     */
    public abstract void setSelected(@Nullable java.lang.Boolean isSelected);

}
