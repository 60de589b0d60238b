/*
 * Abstract binding for a single span-capable text view that shows a NameDecorationInfo item, which
 * is held in mItem and supplied through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.live.event.message.NameDecorationInfo;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;

public abstract class DescriptionBinding extends ViewDataBinding {
    public NameDecorationInfo mItem;
    @NonNull
    public final SimpleDraweeSpanTextView descriptionText;

    /**
     * The description view is stored as given, and localFieldCount goes to the base class
     * unchanged.
     */
    public DescriptionBinding(Object bindingComponent, View root, int localFieldCount,
            SimpleDraweeSpanTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
    }

    public abstract void setItem(@Nullable app.live.event.message.NameDecorationInfo item);

}
