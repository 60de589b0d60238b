/*
 * Binding for a profile row built on ProfileBinding, with a badge image, a ProfileImageView, a
 * container and a name text. Five setters store their value, set their dirty bit under the lock,
 * notify the property id and request a rebind, and setVariable routes ids 46, 2, 203, 35 and 114
 * to them. executeBindings clears the bits and touches only the views whose setter bit or the
 * full-refresh bit is set. The badge depends on two variables: level picks its drawable and
 * visible decides whether it is gone.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.data.DrawablesKt;
import com.obbetra.bora.base.widget.ProfileImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 is setName, 2 setLevel, 4 setImageUrl, 8 setDecorationUrl, 0x10 setVisible, and 0x20 a
 * full refresh. Each view's mask is its setter's bit plus 0x20.
 */
public class ProfileItemBinding extends ProfileBinding {

    public long dirtyFlags;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots by binding index: 0 the container, 1 the ProfileImageView, 2 the name text
        // and 3 the badge ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ProfileImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        // invalidateAll replaces this with 0x20 alone, which every mask in executeBindings
        // contains, so the first pass loads the badge drawable and sets all views.
        this.dirtyFlags = -1;
        this.badgeImage.setTag(null);
        this.profileImage.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLevel(int level) {
        this.mLevel = level;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDecorationUrl(String decorationUrl) {
        this.mDecorationUrl = decorationUrl;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.mIsVisible = visible;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable iconImageAndroidDrawable = null;
        String name = this.mName;
        int level = this.mLevel;
        String imageUrl = this.mImageUrl;
        String decorationUrl = this.mDecorationUrl;
        boolean visible = this.mIsVisible;

        // The badge gets the inverse of visible, so setVisible(false) passes true to setGoneWhen
        // and setVisible(true) passes false.
        boolean notEnabledFlag = (dirtyFlags & 0x30) != 0 && !visible;
        if ((dirtyFlags & 0x22) != 0) {
            // The drawable is rebuilt from level, using the root view's context, on every pass
            // with bit 2 or 0x20. For example, setLevel(3) alone leaves dirtyFlags at 2, so only
            // the badge drawable is loaded and set.
            iconImageAndroidDrawable = DrawablesKt.loadDrawable(getRoot().getContext(), level);
        }
        if ((dirtyFlags & 0x22) != 0) {
            this.badgeImage.setImageDrawable(iconImageAndroidDrawable);
        }
        if ((dirtyFlags & 0x30) != 0) {
            BindingAdapters.setGoneWhen(this.badgeImage, notEnabledFlag);
        }
        // decorationUrl and imageUrl are applied to the ProfileImageView under separate masks, so
        // changing one does not reapply the other.
        if ((dirtyFlags & 0x28) != 0) {
            this.profileImage.setDecorator(decorationUrl);
        }
        if ((dirtyFlags & 0x24) != 0) {
            this.profileImage.setImageUri(imageUrl);
        }
        if ((dirtyFlags & 0x21) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 114 unbox into setLevel's int and setVisible's boolean, so a null value for
        // either throws NullPointerException.
        switch (variableId) {
            case 46:
                setName((String) variable);
                return true;
            case 2:
                setLevel((Integer) variable);
                return true;
            case 203:
                setImageUrl((String) variable);
                return true;
            case 35:
                setDecorationUrl((String) variable);
                return true;
            case 114:
                setVisible((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
