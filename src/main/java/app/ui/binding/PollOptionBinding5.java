/*
 * Binding for a poll option row built on ImageStateBinding, driven by one Boolean variable,
 * selected, with id 124. setSelected stores it, sets bit 1 under the lock, notifies and requests a
 * rebind; invalidateAll sets bit 2 for a full refresh. executeBindings clears the bits and, when
 * either bit is set, recomputes the label color and the icon's visibility from selected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import com.obbetra.bora.R;

public class PollOptionBinding5 extends ImageStateBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public PollOptionBinding5(DataBindingComponent bindingComponent, View root) {
        // Three binding slots: index 0 is the root ConstraintLayout kept here, 1 the TextView and
        // 2 the ImageView passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PollOptionBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (TextView) bindings[1]);
        // Replaced by invalidateAll at the end of the constructor, so the first pass runs with bit
        // 2 and sets both the color and the icon.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateImage.setTag(null);
        this.stateText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mIsSelected = selected;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a concurrent setSelected leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.mIsSelected;

        int labelTextTextColor = 0;
        // safeUnbox turns null into false, so a null selected counts as unselected: notEnabledFlag
        // is true and the label turns gray.
        boolean notEnabledFlag = (dirtyFlags & 3) != 0 && !ViewDataBinding.safeUnbox(selected);
        if ((dirtyFlags & 3) != 0) {
            // Unselected gives a gray label and a hidden icon. Selected gives the yellow color
            // resource and shows the icon.
            labelTextTextColor = notEnabledFlag ?
                    ViewDataBinding.getColorFromResource(this.stateText, R.color.gray_01) :
                    ViewDataBinding.getColorFromResource(this.stateText, R.color.hakuna_yellow01);
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisibleOrGone(this.stateImage, notEnabledFlag);
            this.stateText.setTextColor(labelTextTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 124 is handled; any other id returns false.
        switch (variableId) {
            case 124:
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
