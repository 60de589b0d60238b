/*
 * Binds a PlayItemMessageInfo to a message row, showing its icon URL in the image view and its
 * message in the title text view. setRichTextItem (or setVariable with id 153) stores the item,
 * marks it dirty and requests a rebind. executeBindings then reads the dirty bits and pushes both
 * values into the views. Bit 0x1 means a new item was set and bit 0x2 means everything was
 * invalidated; either bit refreshes both views. Every read and write of dirtyFlags is synchronized
 * on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.live.event.message.PlayItemMessageInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatMessageBinding extends ImageTextBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The sender_label id is found by id and placed in slot 3, which becomes the span text
        // view passed to the superclass; it has no expression, so its tag is left alone.
        sViewsWithIds.put(R.id.sender_label, 3);
    }
    public ChatMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // mapBindings fills a four-slot array from the view tree: slot 0 is the root layout, 1 the
        // image, 2 the title and 3 the sender label.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 4, null, sViewsWithIds));
    }
    private ChatMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] t) {
        super(bindingComponent, v, 0, (SimpleDraweeView) t[1],
                (TextView) t[2], (SimpleDraweeSpanTextView) t[3]);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) t[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x2 so the first executeBindings writes both views even if no item is ever set;
        // with a null item both views get null.
        invalidateAll();
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately replaces it with
     * 0x2.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    @Override
    public void setRichTextItem(PlayItemMessageInfo richTextItem) {
        this.richTextItem = richTextItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the same id that setVariable accepts, then
        // schedules executeBindings.
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass
            // re-marks its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean richTextItemJavaLangObjectNull = false;
        java.lang.String richTextItemIcon = null;
        PlayItemMessageInfo richTextItem = this.richTextItem;
        java.lang.CharSequence richTextItemMessage = null;

        richTextItemJavaLangObjectNull = (richTextItem) != (null);
        // Mask 0x3 covers both a new item and a full invalidate; for a null item the icon and
        // message stay null, so the image gets a null URL and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (richTextItemJavaLangObjectNull) {
                    richTextItemIcon = richTextItem.getIconImageUrl();
                    richTextItemMessage = richTextItem.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageUriDefaultSize(this.imageView, richTextItemIcon, null, null);
            TextViewBindingAdapter.setText(this.titleView, richTextItemMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 153 returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
            if (153 == variableId) {
                setRichTextItem((PlayItemMessageInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
