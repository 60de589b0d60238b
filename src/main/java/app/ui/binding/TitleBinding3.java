package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title frame. A subclass implements setMessage, and messageText shows the
 * value.
 */
public abstract class TitleBinding3 extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * Null is allowed and is handled by the subclass's setMessage.
     */
    @Nullable
    public String message;

    @NonNull
    public final TextView messageText;

    public TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.messageText = messageText;
    }

    public abstract void setMessage(@Nullable String message);
}
