/*
 * Abstract binding for one poll option row, with a layout, a progress bar, a percent text, a check
 * image and the option text. It is bound to a PollOptionInfo and two nullable flags, highlighted
 * and selected. Subclasses implement the setters, and the getters return the stored fields
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.PollOptionInfo;

public abstract class PollOptionBinding4 extends ViewDataBinding {
    public PollOptionInfo mOption;
    /**
     * Both flags are Boolean objects, so each can be null as well as true or false.
     */
    public Boolean mHighlighted;
    public Boolean mSelected;
    @NonNull
    public final ConstraintLayout optionLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final TextView optionText;

    /**
     * The five views are stored as given, and localFieldCount goes to the base class unchanged.
     */
    public PollOptionBinding4(Object bindingComponent, View root, int localFieldCount, ConstraintLayout optionLayout,
            ProgressBar progressBar, TextView percentText, ImageView checkImage, TextView optionText) {
        super(bindingComponent, root, localFieldCount);
        this.optionLayout = optionLayout;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.checkImage = checkImage;
        this.optionText = optionText;
    }

    public abstract void setOption(@Nullable com.galtedor.bora.api.client.model.PollOptionInfo option);
    public abstract void setHighlighted(@Nullable java.lang.Boolean selected);
    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    /**
     * Returns mOption without any check, so it may be null.
     */
    @Nullable
    public com.galtedor.bora.api.client.model.PollOptionInfo getOption() {
        return mOption;
    }

    /**
     * Can return null, so callers must not unbox the result directly.
     */
    @Nullable
    public java.lang.Boolean getHighlighted() {
        return mHighlighted;
    }

    /**
     * The same applies to the selected flag: null is a possible result.
     */
    @Nullable
    public java.lang.Boolean getSelected() {
        return mSelected;
    }

}
