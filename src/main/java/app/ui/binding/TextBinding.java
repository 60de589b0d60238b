/*
 * Holds one TextView bound to a nullable CharSequence. A subclass implements setText, and the
 * public text field keeps the last value for its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public abstract void setText(@Nullable CharSequence text);

    public CharSequence text;

    public TextBinding(Object bindingComponent, View root, int localFieldCount, 
        TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
