/*
 * Binds a ranking header, where a nullable Integer count becomes the title text and a label string
 * goes to the count view. The setters record bit 1 for the label and bit 2 for the count, bit 4
 * stands for a full rebind, and each setter requests a rebind. executeBindings reads the bits
 * under the lock and resets only the texts whose inputs changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RankingTopBinding extends TitleCountBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public RankingTopBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three tagged views are collected: index 0 is the root layout, and 1 and 2 are the two
        // text views passed to the parent.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private RankingTopBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // The -1 is replaced by bit 4 once invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        titleView.setTag(null);
        countView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 134 routes to setLabel and 206 to setCount, and other ids return false.
        if (134 == variableId) {
            setLabel((String) variable);
        } else if (206 != variableId) {
            return false;
        } else {
            setCount((Integer) variable);
        }
        return true;
    }

    @Override
    public void setLabel(String Variable) {
        this.label = Variable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer Variable) {
        // A null Integer is stored as is, and executeBindings treats it as the no-ranking case.
        this.count = Variable;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock lets a setter that runs mid-pass queue its bit for the next
            // pass.
            this.dirtyFlags = 0;
        }
        String label = this.label;
        Integer count = this.count;

        boolean countIsNull;
        // Mask 6 covers a count change or a full rebind. The branch marks bit 16 for a null count
        // and bit 8 for a present one, and only bit 8 lets the formatted string be built.
        if ((dirtyFlags & 6) != 0) {
            countIsNull = count == null;
            if ((dirtyFlags & 6) != 0) {
                if (countIsNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            countIsNull = false;
        }
        String value = null;
        String valueString;
        // Example: a count of 3 unboxes to 3 and becomes the string "3", which is formatted into
        // ranking_top. A null count skips this and uses ranking_top_none.
        if ((dirtyFlags & 8) != 0) {
            String countString = String.valueOf(ViewDataBinding.safeUnbox(count));
            valueString = titleView.getResources().getString(R.string.ranking_top, countString);
        } else {
            valueString = null;
        }
        if ((dirtyFlags & 6) != 0) {
            value = countIsNull ? titleView.getResources().getString(R.string.ranking_top_none) : valueString;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(titleView, value);
        }
        // The label string is written to countView, not to titleView; mask 5 means the label
        // changed or a full rebind ran.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(countView, label);
        }
    }
}
