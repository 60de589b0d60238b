/*
 * Holds a layout of profile, tier, level, arrow and decorator views inside a container, and binds
 * no variables. The constructor gives the views to the superclass and schedules one rebind.
 * executeBindings writes nothing to the views and only clears the flag. After that pass,
 * hasPendingBindings returns false until invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;

public class TierBadgeBinding extends StreamItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven views are found by id and placed in slots 1 to 7. Slot 0 is the root, which the
        // superclass receives as container.
        sViewsWithIds.put(R.id.profile, 1);
        sViewsWithIds.put(R.id.level_container, 2);
        sViewsWithIds.put(R.id.tier, 3);
        sViewsWithIds.put(R.id.vertical_divider, 4);
        sViewsWithIds.put(R.id.level, 5);
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.decorator, 7);
    }

    public long mDirtyFlags = -1L;

    public TierBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TierBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (SimpleDraweeView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        // Only the container's tag is cleared. The other views were found by id rather than by
        // tag.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there is only the full-rebind state to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is the pass's only effect, so repeated rebinds are
        // cheap and leave the views unchanged.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
