/*
 * Concrete binding for a poll card with a question view, a result view, a fading option list and a
 * footer, fed by a PollOptionAdapter view model, a PollInfo and a nullable selected flag. Each
 * setter stores its value and sets one dirty bit. The view-model setter also registers the model
 * as observed local field 0, so a change to its readOnly field (bit 0x8) starts a pass.
 * executeBindings combines these bits with the full-refresh bit 0x10 in masks, so each view
 * updates only when one of its inputs changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.live.poll.ui.PollOptionAdapter;

import com.galtedor.bora.api.client.model.PollInfo;
import com.obbetra.bora.base.widget.recyclerview.VerticalFadeOutRecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PollBinding2 extends PollBinding {
    public final FrameLayout mboundView0;

    public PollBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private PollBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is questionView, 3 is resultView, 2 is optionList and 1 is footerView, matching
        // the superclass parameter order. localFieldCount is 1 because the view model is the only
        // observed object.
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[3],
                (VerticalFadeOutRecyclerView) bindings[2], (TextView) bindings[1]);
        this.questionView.setTag(null);
        this.resultView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionList.setTag(null);
        this.footerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(PollOptionAdapter viewModel) {
        // updateRegistration swaps the object observed in local field 0 and drops the listener on
        // the previous view model, so onFieldChange hears only the current one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPoll(PollInfo poll) {
        // The poll is not observed, so only this setter or a full refresh updates the footer.
        this.poll = poll;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        // Bit 0x2 with property id 235, which is the id setVariable matches.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        app.live.poll.ui.PollOptionAdapter viewModel = this.viewModel;
        com.galtedor.bora.api.client.model.PollInfo poll = this.poll;
        // The raw Boolean is kept nullable; safeUnbox below decides what null means.
        java.lang.Boolean selectedBooleanTrueFalseNull = this.selected;
        java.lang.String pollQuestion = null;
        boolean viewModelReadOnly = false;
        boolean selectedBooleanFalse = false;

        // 0x12 means selected or a full refresh. safeUnbox turns null into false, so a null
        // selected hides the hint.
        if ((dirtyFlags & 0x12L) != 0) {

                // read !(selectedBooleanTrueFalseNull)
                selectedBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(selectedBooleanTrueFalseNull);
        }
        // Mask 0x14 covers the poll or a full refresh; a null poll leaves the question null, and
        // null is then passed to the footer.
        if ((dirtyFlags & 0x14L) != 0) {



                if (poll != null) {
                    // read poll.question
                    pollQuestion = poll.getQuestion();
                }
        }
        // Mask 0x19 covers the view model, its readOnly field or a full refresh. Despite its name,
        // the local variable selected here holds !readOnly. A null view model leaves readOnly
        // false, so the result view is enabled; readOnly true gives false, and resultView is
        // disabled.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.readOnly
                    viewModelReadOnly = viewModel.readOnly;
                }
            // read !(viewModel.readOnly)
            selected = !(viewModelReadOnly);
        }
        // All views are written only after every value has been read.
        if ((dirtyFlags & 0x12L) != 0) {

            app.data.BindingAdapters.setVisible(this.questionView, selectedBooleanFalse);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.resultView.setEnabled(selected);
        }
        // Mask 0x11: only a new view model or a full refresh resets the adapter; a readOnly change
        // alone (0x8) leaves the adapter in place.
        if ((dirtyFlags & 0x11L) != 0) {

            app.data.BindingAdapters.setAdapter(this.optionList, viewModel);
        }
        // Runs only on a full refresh, and nothing in this class enables the option list again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.optionList.setEnabled(false);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.footerView, pollQuestion);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x10; every mask in executeBindings includes that bit, so one pass
            // refreshes all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered. fieldId 0 means a whole-object change
        // and sets 0x1; any other id apart from 294 returns false, and no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        } else {
            // 294 marks a change of viewModel.readOnly
            if (fieldId != 294) {
                return false;
            }
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null passes through each cast, but a value of the wrong type for a known id throws
        // ClassCastException.
        if (235 == variableId) {
            setSelected((Boolean) variable);
        } else if (189 == variableId) {
            setPoll((PollInfo) variable);
        } else {
            if (4 != variableId) {
                return false;
            }
            setViewModel((PollOptionAdapter) variable);
        }
        return true;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): selected
        flag 2 (0x4L): poll
        flag 3 (0x8L): viewModel.readOnly
        flag 4 (0x10L): null
    flag mapping end*/
}
