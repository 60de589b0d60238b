package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title frame. A subclass implements setTitle, and label shows the value.
 */
public abstract class TitleBinding3 extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * Null is allowed and is handled by the subclass's setTitle.
     */
    @Nullable
    public String title;

    @NonNull
    public final TextView label;

    public TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    public abstract void setTitle(@Nullable String title);
}
