/*
 * Binds one image URL variable to a Drawee image view, sized by the private audience profile image
 * dimension. setVariable or setImageUrl stores the URL, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock, and loads the image only
 * when a relevant bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;

import app.data.BindingAdapters;

public class AudienceAvatarBinding extends DraweeImageBinding {
    /**
     * Bit 1 means the URL changed and bit 2 means everything must be rebound; the constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    public long dirtyFlags = -1;

    public AudienceAvatarBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0, (SimpleDraweeView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.imageView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String imageUrl;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        imageUrl = this.imageUrl;
        // Mask 3 covers both bits, so either a new URL or a full invalidate reloads the image; the
        // size is read from resources on every such bind.
        if ((j & 3) != 0) {
            BindingAdapters.setImageUri(this.imageView, imageUrl, this.imageView.getResources().getDimension(R.dimen.private_audience_profile_image_size));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 280 is handled; any other id returns false without touching state, and
        // a non-String value throws ClassCastException.
        if (280 != variableId) {
            return false;
        }
        this.setImageUrl((String) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
}
