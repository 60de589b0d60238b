/*
 * Declares four variables for a poll option item and no view references; a subclass implements the
 * setters. All four are boxed, so each may be null and must be checked before unboxing.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.PollOptionInfo;

public abstract class PollOptionBinding extends ViewDataBinding {

    public Boolean selected;

    public Boolean enabled;

    public PollOptionInfo pollOption;

    public Integer index;

    public PollOptionBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setPollOption(PollOptionInfo pollOption);

    public abstract void setIndex(Integer index);

    public abstract void setEnabled(Boolean enabled);
}
