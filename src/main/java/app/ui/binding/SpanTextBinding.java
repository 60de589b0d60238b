/*
 * Holds a single SimpleDraweeSpanTextView and declares no variables. A subclass passes the view to
 * the constructor, which keeps it in the final spanTextView field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;

public abstract class SpanTextBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeSpanTextView spanTextView;

    public SpanTextBinding(Object bindingComponent, View root, int localFieldCount, 
        SimpleDraweeSpanTextView spanTextView) {
        super(bindingComponent, root, localFieldCount);
        this.spanTextView = spanTextView;
    }

}
