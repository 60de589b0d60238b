/*
 * Abstract binding for a profile header with a badge image, a profile image view, a container and
 * a name text. It is bound to a visibility flag, an image URL, a decoration URL, a name and an
 * integer level, and subclasses implement the five setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * mIsVisible and mLevel are primitives that start as false and 0; the three string fields are
     * nullable.
     */
    public boolean mIsVisible;
    public String mImageUrl;
    public String mDecorationUrl;
    public String mName;
    public int mLevel;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ProfileImageView profileImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView nameText;

    /**
     * The four views are stored as passed, and localFieldCount goes to ViewDataBinding unchanged.
     */
    public ProfileBinding(Object bindingComponent, View root, int localFieldCount, ImageView badgeImage,
            ProfileImageView profileImage, ConstraintLayout container, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = badgeImage;
        this.profileImage = profileImage;
        this.container = container;
        this.nameText = nameText;
    }

    public abstract void setVisible(boolean isVisible);
    public abstract void setImageUrl(@Nullable java.lang.String profileImageUrl);
    public abstract void setName(@Nullable java.lang.String name);
    public abstract void setDecorationUrl(@Nullable java.lang.String decorationUrl);
    public abstract void setLevel(int fanLevel);

}
