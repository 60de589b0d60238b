/*
 * Abstract data-binding holder that keeps a close image button and a RoomListViewModel variable,
 * and leaves setBanner to a concrete subclass; getFilter returns that same button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.roomlist.RoomListViewModel;

public abstract class BannerCloseBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public RoomListViewModel banner;

    /**
     * The titleView argument is accepted but not stored, so only the image button becomes a field.
     */
    public BannerCloseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = imageButton;
    }

    public abstract void setBanner(RoomListViewModel model);

    /** The room filter button of the live-now header (close_button). */
    public ImageButton getFilter() {
        return closeButton;
    }
}
