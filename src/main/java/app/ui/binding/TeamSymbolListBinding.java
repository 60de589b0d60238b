/*
 * Shows a list of team symbols with a progress bar, a title text and an included title layout.
 * Three inputs drive it: a ResultState (id 251, held as sortOrder), a TeamEditViewModel (id 292,
 * filterState) and a TeamSymbolListAdapter (id 4, headerData). The included binding, the model and
 * the adapter are observed in slots 0, 1 and 2. executeBindings updates each view under its own
 * mask and always finishes by running the included binding's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.TeamSymbolInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.team.rx.TeamEditViewModel;
import app.team.rx.TeamSymbolListAdapter;
import app.ui.fullscreen.GalleryNavIcon;

public class TeamSymbolListBinding extends RecyclerListBinding3 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Five slots. Slot 4 holds the layout_title binding, which is included under the view in
        // slot 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0
            , new String[]{"layout_title"}
            , new int[]{4}
            , new int[]{R.layout.layout_title});
        // No views are found by id, so every view comes from slots 0 to 4.
        VIEW_IDS = null;
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    public TeamSymbolListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private TeamSymbolListBinding(DataBindingComponent bindingComponent, View root, Object[] boundedViews) {
        // Three observed objects: the included title binding, the filter model and the adapter.
        super(bindingComponent, root, 3
                , (TextView) boundedViews[1]
                , (RecyclerView) boundedViews[2]
                , (TitleLayoutBinding) boundedViews[4]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) boundedViews[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) boundedViews[3];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (251 == variableId) {
            setSortOrder((ResultState) variable);
        }
        else if (292 == variableId) {
            setFilterState((TeamEditViewModel) variable);
        }
        else if (4 == variableId) {
            setHeaderData((TeamSymbolListAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderData(TeamSymbolListAdapter headerData) {
        // Observing the adapter in slot 2 routes its field 0 changes to onChangeHeaderData1.
        updateRegistration(2, headerData);
        this.headerData = headerData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSortOrder(ResultState sortOrder) {
        // There is no updateRegistration call, so the state object is not observed and only
        // calling this setter triggers a rebind.
        this.sortOrder = sortOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setFilterState(TeamEditViewModel filterState) {
        updateRegistration(1, filterState);
        this.filterState = filterState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout1((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFilterState1((TeamEditViewModel) object, fieldId);
            case 2 :
                return onChangeHeaderData1((TeamSymbolListAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout1(TitleLayoutBinding TitleLayout1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterState1(TeamEditViewModel FilterState1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderData1(TeamSymbolListAdapter HeaderData1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        boolean progressBarGone = false;
        boolean titleEnabled = false;

        if ((dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 is the state bit 0x8 plus full invalidation. Any state other than Loading,
            // including null, gives true.
            progressBarGone = !(sortOrder instanceof ResultState.Loading);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Mask 0x32 covers a new model, field 230 or a full invalidation. A null model, or no
            // selected symbol, gives false.
            TeamSymbolInfo selectedSymbol = filterState != null ? filterState.getSelectedSymbol() : null;
            titleEnabled = selectedSymbol != null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // For example, a field 230 change that leaves a symbol selected sets 0x10, passes 0x32
            // and enables the title text.
            this.titleText.setEnabled(titleEnabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setVisible(this.progressBar, progressBarGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Mask 0x24 covers a new adapter or a full invalidation, and the adapter passed here
            // may be null.
            BindingAdapters.setAdapter(this.recyclerView, headerData);
        }
        // The title string and the close icon are fixed, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            titleLayout.setTitle(getRoot().getResources().getString(R.string.title_select_symbol));
            titleLayout.setNavigationType(GalleryNavIcon.CLOSE);
        }
        // Runs on every pass, even when no bit of this binding was set, so the included layout's
        // pending changes are applied along with this one.
        TitleLayoutBinding.executeBindingsOn(this.titleLayout);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding too, so a full refresh also rebinds the title layout.
        this.titleLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it as part of this binding's pass.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
