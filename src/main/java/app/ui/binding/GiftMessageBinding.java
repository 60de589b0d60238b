/*
 * Binds one string variable to a Drawee image view inside a constraint layout that also holds two
 * span text views. setText or setVariable stores the string, marks it dirty and requests a rebind.
 * On executeBindings the string is passed to the image as its URI at the default size. This class
 * writes nothing to the two span text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;

import app.data.BindingAdapters;

public class GiftMessageBinding extends GiftMessageBase {
    /**
     * Gives the two views that have no binding expressions their slots in the array mapBindings
     * returns: slot 2 holds the sender name view and slot 3 the gift message view. Slots 0 and 1
     * come from the layout's tagged root and image.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.sender_name, 2);
        sViewsWithIds.put(R.id.gift_message, 3);
    }

    public GiftMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    /**
     * Slot order differs from the superclass parameter order: slot 3 is passed first, then the
     * image at slot 1, then slot 2.
     */
    private GiftMessageBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (SimpleDraweeSpanTextView) objects[3], (SimpleDraweeView) objects[1], (SimpleDraweeSpanTextView) objects[2]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String text;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        text = this.text;
        // Bit 1 is set by setText and bit 2 by invalidateAll, so either one triggers the image
        // load; the two trailing nulls are passed straight to the adapter.
        if ((j & 3) != 0) {
            BindingAdapters.setImageUriDefaultSize(this.imageView, text, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 128 is handled; a non-String value throws ClassCastException.
        if (128 != variableId) {
            return false;
        }
        this.setText((String) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
}
