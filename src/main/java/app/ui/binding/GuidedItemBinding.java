/*
 * Abstract data binding for an item layout that keeps a guideline, an animated image view and the
 * root constraint layout, with no binding variables of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.base.widget.AnimatingDraweeView;

public abstract class GuidedItemBinding extends ViewDataBinding {
    public final Guideline guideline;

    public final AnimatingDraweeView imageView;

    public final ConstraintLayout rootLayout;

    /**
     * Stores each view argument in its final field by position; the argument names differ from the
     * field names, so match them by order, not by name.
     */
    public GuidedItemBinding(final Object component, final View rootView, final int localFieldCount,
                                final Guideline endGuideline, final AnimatingDraweeView endBackgroundImage, final ConstraintLayout imageFilesLayout) {
        super(component, rootView, localFieldCount);
        this.guideline = endGuideline;
        this.imageView = endBackgroundImage;
        this.rootLayout = imageFilesLayout;
    }

}
