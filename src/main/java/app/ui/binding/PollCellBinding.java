/*
 * Binds one poll option cell by handing the option, its index and its selected and enabled flags
 * to PollCellView.bind in a single call. Each setter stores its value, sets its own bit (1 index,
 * 2 selected, 4 enabled, 8 option) and requests a rebind, while invalidateAll sets bit 16. No
 * field is observed, so changes only arrive through the setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.PollOptionInfo;
import com.obbetra.bora.ui.playcenter.poll.PollCellView;

public class PollCellBinding extends PollOptionBinding {
    public final PollCellView pollCellView;
    public long pendingFlags;

    public PollCellBinding(DataBindingComponent bindingComponent, View root) {
        // One slot with no includes or id map: the root itself is the cell view at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private PollCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        this.pendingFlags = -1;
        this.pollCellView = (PollCellView) bindings[0];
        this.pollCellView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Integer intValue;
        boolean safeUnboxBoolean;
        boolean safeUnboxBoolean2;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        intValue = this.index;
        Boolean bool = this.selected;
        Boolean bool2 = this.enabled;
        PollOptionInfo pollOptionInfo = this.pollOption;
        // Mask 31 covers every bit, so any single setter rebinds all four values together.
        long j = 31 & dirtyFlags;
        int i = 0;
        if (j != 0) {
            // safeUnbox turns a null Integer into 0 and a null Boolean into false, so unset
            // variables bind as index 0, not selected and not enabled.
            i = ViewDataBinding.safeUnbox(intValue);
            safeUnboxBoolean = ViewDataBinding.safeUnbox(bool);
            safeUnboxBoolean2 = ViewDataBinding.safeUnbox(bool2);
        } else {
            safeUnboxBoolean2 = false;
            safeUnboxBoolean = false;
        }
        if (j != 0) {
            // The option itself is passed as stored, including null.
            PollCellView.bind(this.pollCellView, pollOptionInfo, i, safeUnboxBoolean, safeUnboxBoolean2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (278 == variableId) {
            setIndex((Integer) variable);
        } else if (27 == variableId) {
            setSelected((Boolean) variable);
        } else if (294 == variableId) {
            setEnabled((Boolean) variable);
        } else if (191 != variableId) {
            return false;
        } else {
            setPollOption((PollOptionInfo) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }

    @Override
    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    public void setPollOption(PollOptionInfo pollOption) {
        this.pollOption = pollOption;
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
}
