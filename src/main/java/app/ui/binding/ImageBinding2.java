/*
 * Binds one image view, which is itself the layout root, to a nullable URL variable. setAvatarUrl,
 * called directly or through setVariable id 100, stores the URL, sets dirty bit 0x1 and requests a
 * rebind. executeBindings sends the URL to the image loader whenever bit 0x1 or the invalidateAll
 * bit 0x2 is set.
 */
package app.ui.binding;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import app.data.BindingAdapters;

public class ImageBinding2 extends AvatarBinding  {

    public long mDirtyFlags = -1L;
    public ImageBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // With one slot and no id map, slot 0 is the root view itself, used here as avatarView.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        avatarView.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setAvatarUrl(@androidx.annotation.Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read before the mask test, but used only when bit 0x1 or 0x2 is set.
        String avatarUrl = this.avatarUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null URL is passed on as is; what the view then shows is decided inside
            // BindingAdapters.
            BindingAdapters.setImageUriDefaultSize(this.avatarView, avatarUrl, null, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            setAvatarUrl((String) variable);
        }
        else {
            // Any id other than 100 is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

}
