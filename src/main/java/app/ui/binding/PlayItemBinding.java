/*
 * Abstract binding for a play item tile with an image view, a frame container and a title text
 * view. Its PlayItemInfo variable is stored by subclasses through setPlayItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.PlayItemInfo;

public abstract class PlayItemBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final SimpleDraweeView imageView;
    /**
     * The item currently bound; null until a subclass setter writes it.
     */
    public PlayItemInfo playItem;
    public final TextView titleView;

    public abstract void setPlayItem(PlayItemInfo PlayItemInfo);

    public PlayItemBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView imageView, FrameLayout container, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }
}
