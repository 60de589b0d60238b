/*
 * Gives a BeautyEffectAdapter to the RecyclerView in an item layout through
 * BindingAdapters.setAdapter. setViewModel registers the adapter as observable slot 0. A change
 * notification with field id 0 from it sets the dirty bit again, and the next pass calls
 * setAdapter again. Nested scrolling on the list is turned off only on the full-rebind pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.BeautyEffectAdapter;
import app.data.BindingAdapters;

public class RecyclerItemBinding extends ItemListBinding  {

    // dirty flags: 0x1 viewModel, 0x2 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public RecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots. Slot 0 is filled by updateRegistration in
        // setViewModel.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 4 is accepted. Any other id returns false.
        if (4 == variableId) {
            setViewModel((BeautyEffectAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BeautyEffectAdapter ViewModel) {
        // Registering before storing moves the change listener to the new adapter, so
        // notifications from a replaced adapter no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the data binding runtime to schedule a rebind. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BeautyEffectAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BeautyEffectAdapter viewModel, int fieldId) {
        // Only field id 0, a change to the whole object, marks the binding dirty. Changes to any
        // other field are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeautyEffectAdapter viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a new adapter, a notified change, or a full rebind. A null view model
            // passes null to setAdapter.
            BindingAdapters.setAdapter(this.list, viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.list.setNestedScrollingEnabled(false);
        }
    }
}
