/*
 * Binds one play item tile from a PlayItemInfo. The item's name goes to titleView and its icon
 * image URL to imageView, and whether an item is present decides if the container is enabled.
 * setPlayItem sets bit 1 and invalidateAll sets bit 2. executeBindings handles both through mask 3
 * and leaves every view alone when neither is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.PlayItemInfo;

import app.data.BindingAdapters;

public class PlayItemBinding2 extends PlayItemBinding
{
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public PlayItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PlayItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the container, 2 the image and 3 the title; slot 0 is the root layout stored
        // here.
        super(bindingComponent, root, 0,
                (SimpleDraweeView) bindings[2],
                (FrameLayout) bindings[1],
                (TextView) bindings[3]);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        switch (variableId) {
            case 129 :
                setPlayItem((PlayItemInfo) obj);
                break;
            default :
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setPlayItem(PlayItemInfo playItem) {
        this.playItem = playItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayItemInfo playItem = this.playItem;
        boolean playItemNull = false;
        boolean containerEnabled;
        String playItemName;
        String playItemIconImageUrl;
        // With a null item the container is disabled, the name and URL are null, and playItemNull
        // is true.
        if ((dirtyFlags & 3) != 0) {
                // read playItem != null
                containerEnabled = playItem != null;
                // read playItem == null
                if (playItem == null) {
                    playItemNull = true;
                }
                if (playItem != null) {
                    // read playItem.name
                    playItemName = playItem.getName();
                    // read playItem.iconImageUrl
                    playItemIconImageUrl = playItem.getIconImageUrl();
                } else {
                    playItemName = null;
                    playItemIconImageUrl = null;
                }
        } else {
            // These defaults never reach a view, because the update block below needs the same
            // mask 3.
            playItemName = null;
            playItemIconImageUrl = null;
            containerEnabled = false;
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: for a non-null item, setVisible gets false for the image while the image
            // still receives the item's icon URL, the container is enabled and the title shows the
            // name.
            BindingAdapters.setVisible(this.imageView, playItemNull);
            BindingAdapters.setImageUriDefaultSize(this.imageView, playItemIconImageUrl, null, null);
            this.container.setEnabled(containerEnabled);
            TextViewBindingAdapter.setText(this.titleView, playItemName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 is inside mask 3, so the first pass runs with a null item and the tile
                // starts disabled.
                mDirtyFlags = 2;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so changes inside a PlayItemInfo need another
        // setPlayItem call.
        return false;
    }

}
