/*
 * Holds references to a loading layout for data binding: cover, avatar and banner images, header
 * and footer containers, a spacer, a message text and a progress indicator. setLoading is the only
 * abstract setter declared. loading and active are plain public booleans that start false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LoadingBinding extends ViewDataBinding {

    public final FrameLayout loadingContainer;
    public final SimpleDraweeView coverImage;
    public final Space spacer;
    public final SimpleDraweeView avatarImage;
    public final ConstraintLayout contentLayout;
    public final FrameLayout footerContainer;
    public final SimpleDraweeView bannerImage;
    public final ConstraintLayout bannerLayout;
    public final FrameLayout headerContainer;
    public final TextView messageText;
    public final ProgressBar progressIndicator;
    /**
     * Bound variable for setLoading; it is false until a value is set.
     */
    public boolean loading;
    /**
     * No setter is declared for this field, so only direct assignment or a subclass changes it.
     */
    public boolean active;

    /**
     * Forwards source, root and localFieldCount to ViewDataBinding and keeps the views that
     * callers reach directly through the final fields.
     */
    public LoadingBinding(Object source, View root, int localFieldCount, FrameLayout loadingContainer, SimpleDraweeView coverImage, FrameLayout topContainer, Space spacer, SimpleDraweeView avatarImage, ConstraintLayout contentLayout, FrameLayout footerContainer, SimpleDraweeView bannerImage, ConstraintLayout bannerLayout, FrameLayout headerContainer, Guideline guideline, TextView messageText, ProgressBar progressIndicator) {
        super(source, root, localFieldCount);
        this.loadingContainer = loadingContainer;
        this.coverImage = coverImage;
        this.spacer = spacer;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.footerContainer = footerContainer;
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
        this.headerContainer = headerContainer;
        this.messageText = messageText;
        this.progressIndicator = progressIndicator;
    }

    public abstract void setLoading(boolean loading);
}
