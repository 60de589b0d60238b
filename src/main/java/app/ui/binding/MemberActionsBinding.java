/*
 * Binds an action bar layout to three variables: dismissible, busy and a title text. Setters mark
 * their bit and request a rebind. executeBindings clears the bits and applies only the views whose
 * mask matches. Busy sets the extra button's activated state and passes its negation to the
 * divider layout's visibility. Dismissible passes its negation to the container's visibility, and
 * the title text goes into messageText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbetra.bora.R;

import app.data.BindingAdapters;

/**
 * Binds the action bar. The message text comes from titleText, the divider row shows while
 * busy, the container shows while dismissible, and the extra button is activated while busy.
 * Bits: 1 dismissible, 2 busy, 4 title text, 8 full refresh.
 */
public class MemberActionsBinding extends ActionButtonsBinding
{
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no expressions; listing them fills slots 5 to 8, so the
        // superclass receives the two dividers and the edit and delete buttons.
        sViewsWithIds.put(R.id.horizontal_divider, 5);
        sViewsWithIds.put(R.id.vertical_divider, 6);
        sViewsWithIds.put(R.id.edit_button, 7);
        sViewsWithIds.put(R.id.delete_button, 8);
    }
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout dividerLayout;
    public long mDirtyFlags = -1;

    public MemberActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MemberActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 are the message text, container and extra button; slot 0 is the root
        // and slot 1 the divider layout kept in this class.
        super(bindingComponent, root, 0,
                (Button) bindings[8],
                (Button) bindings[7],
                (Button) bindings[4],
                (View) bindings[5],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[3],
                (View) bindings[6]);
        this.extraButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerLayout = (ConstraintLayout) bindings[1];
        this.dividerLayout.setTag(null);
        this.messageText.setTag(null);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        switch (variableId) {
            case 236 :
                // The value is cast to Boolean and unboxed into the boolean setter, so a null
                // value throws NullPointerException.
                setDismissible((Boolean) obj);
                break;
            case 60 :
                setBusy((Boolean) obj);
                break;
            case 169 :
                setTitleText((CharSequence) obj);
                break;
            default :
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean dismissible = this.dismissible;
        boolean busy = this.busy;
        CharSequence titleText = this.titleText;
        boolean busyInverse = false;
        // Computed only when bit 1 or 8 is set; otherwise the false default is never read, because
        // the container update below uses the same mask 9.
        boolean dismissibleInverse = (dirtyFlags & 9) != 0 ? !dismissible : false;
        if ((dirtyFlags & 10) != 0) {
            busyInverse = !busy;
        }
        // Example: setBusy(true) sets bit 2, so mask 10 matches, the extra button becomes
        // activated and setVisible gets false for the divider layout; masks 9 and 12 miss, so the
        // container and the text stay as they were.
        if ((dirtyFlags & 10) != 0) {
            // View.setActivated exists from API 11, so the call is skipped when the running SDK
            // level is lower.
            if (getBuildSdkInt() >= 11) {
                this.extraButton.setActivated(busy);
            }
            BindingAdapters.setVisible(this.dividerLayout, busyInverse);
        }
        if ((dirtyFlags & 9) != 0) {
            BindingAdapters.setVisible(this.container, dismissibleInverse);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.messageText, titleText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 8 is in all three masks, so the first pass applies the default false values
                // and a null title text.
                mDirtyFlags = 8;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

}
