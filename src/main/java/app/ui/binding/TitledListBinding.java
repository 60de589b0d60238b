/*
 * Binds a region list screen: a RegionListAdapter set as variable 4 is registered in observed slot
 * 1 and handed to the RecyclerView, and a full invalidation also dims the container and disables
 * the list. Dirty bit 0x1 belongs to the RegionSelectionViewModel slot, 0x2 to the adapter and 0x4
 * to invalidateAll; executeBindings reads only 0x2 and 0x4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.region.select.RegionListAdapter;
import app.region.select.RegionSelectionViewModel;

public class TitledListBinding extends app.ui.binding.RecyclerListBinding2  {

    /**
     * Only the title view is placed by ID, in slot 3; the other views come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 3);
    }

    public TitledListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before handing them to the base binding
    private TitledListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the RegionSelectionViewModel and 1 for the adapter.
        super(dataBindingComponent, root, 2
                , (ConstraintLayout) bindings[1], (RecyclerView) bindings[2]
                , (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        listContainer.setTag(null);
        recyclerView.setTag(null);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ID 292 is accepted and reported as set, but the value is neither stored nor registered.
        if (292 == variableId) {
            RegionSelectionViewModel regionViewModel = (RegionSelectionViewModel) variable;
        } else if (4 == variableId) {
            setViewModel((RegionListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object obj = object;
        int retLocalFieldId = fieldId;
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RegionSelectionViewModel) obj, retLocalFieldId);
            case 1 :
                // Each slot dispatches to the onChangeViewModel overload chosen by the type of its
                // cast.
                return onChangeViewModel((RegionListAdapter) obj, retLocalFieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RegionSelectionViewModel oldViewModel, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModel(RegionListAdapter oldViewModel, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(RegionListAdapter variable) {
        // Registers the adapter in slot 1, replacing any earlier one, so its field-0 changes set
        // bit 0x2.
        updateRegistration(1, variable);
        viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RegionListAdapter viewModel = this.viewModel;
        // 6 is 0x2 | 0x4, so the adapter is set again after an adapter change or a full
        // invalidation.
        long adapterFlags = 6L & flags;
        if ((flags & 0x4L) != 0L) {
            // On a full invalidation the container is drawn at 70% opacity and the list is
            // disabled; a later adapter change alone does not undo this.
            listContainer.setAlpha(0.7F);
            recyclerView.setEnabled(false);
        }
        if (adapterFlags != 0L) {
            // The adapter passed here is null when none has been set.
            BindingAdapters.setAdapter(recyclerView, viewModel);
        }
    }
}
