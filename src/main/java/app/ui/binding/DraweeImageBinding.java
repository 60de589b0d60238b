/*
 * Base for a data-binding layout with one SimpleDraweeView. The generated subclass passes that
 * view to the constructor, which keeps it as imageView, and implements setImageUrl beside the
 * public imageUrl field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DraweeImageBinding extends ViewDataBinding {

    public final SimpleDraweeView imageView;

    public DraweeImageBinding(Object bindingComponent, View root, int localFieldCount,
                              SimpleDraweeView container) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = container;
    }

    public String imageUrl;

    public abstract void setImageUrl(String imageUrl);

}
