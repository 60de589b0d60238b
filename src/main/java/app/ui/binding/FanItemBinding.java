/*
 * Binds a FanUserInfo to a layout with several root views and loads the fan's profile thumbnail
 * URL into the avatar image. The badge image has its tag cleared but no expression of its own. Bit
 * 0x1 means a new FanUserInfo was set and 0x2 means a full invalidate; either bit reloads the
 * avatar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.FanUserInfo;

import app.data.BindingAdapters;

public class FanItemBinding extends FanBinding {

    public FanItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks every root and fills two slots: 0 is the avatar and 1 the badge.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }
    private FanItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] t) {
        // The first root view serves as this binding's root.
        super(bindingComponent, roots[0], 0, (ImageView) t[1], (SimpleDraweeView) t[0]);
        badgeView.setTag(null);
        avatarView.setTag(null);
        int length = roots.length;
        // Every root is tagged, so the binding can be found from any of them.
        for(int index = 0;index<length;++index) {
            roots[index].setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public void setFanUserInfo(FanUserInfo fanUserInfo) {
        this.fanUserInfo = fanUserInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean fanUserInfoJavaLangObjectNull = false;
        java.lang.String fanUserInfoGetProfileThumbnailUrl = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FanUserInfo fanUserInfo = this.fanUserInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                // For a null FanUserInfo the URL stays null, and the avatar is given a null URI.
                fanUserInfoJavaLangObjectNull = (fanUserInfo) != (null);
                if (fanUserInfoJavaLangObjectNull) {
                    fanUserInfoGetProfileThumbnailUrl = fanUserInfo.getProfileThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageUriDefaultSize(this.avatarView, fanUserInfoGetProfileThumbnailUrl, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 62 is accepted; any other id returns false.
            if (62 == variableId) {
                setFanUserInfo((FanUserInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
