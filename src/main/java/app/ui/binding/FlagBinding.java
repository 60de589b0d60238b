/*
 * Abstract binding for a flag view with count and label texts, bound to a nullable Integer count
 * and a nullable Boolean enabled flag. Subclasses implement the setters, and the getters here
 * return the stored fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {
    public Boolean mEnabled;
    public Integer mCount;
    @NonNull
    public final View flagView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView labelText;

    public FlagBinding(Object bindingComponent, View root, int localFieldCount, View flagView, TextView countText,
            TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.flagView = flagView;
        this.countText = countText;
        this.labelText = labelText;
    }

    public abstract void setCount(@Nullable java.lang.Integer count);
    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

    /**
     * Returns mCount as is, which can be null, so a caller that unboxes it directly risks a
     * NullPointerException.
     */
    @Nullable
    public java.lang.Integer getCount() {
        return mCount;
    }

    /**
     * Can likewise return null, so a null result is a third state alongside true and false.
     */
    @Nullable
    public java.lang.Boolean getEnabled() {
        return mEnabled;
    }

}
