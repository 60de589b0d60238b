/*
 * Binds the top ranking section, setting its root layout's visibility from whether the adapter's
 * items list is empty; on a full rebind it also calls setDisplayed on the list with false. Setting
 * the adapter or a whole-object change marks bit 1, the adapter's field 50 marks bit 2 and
 * invalidateAll marks bit 4, and any of them makes executeBindings recheck the items.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BindingAdapters;
import app.main.roomlist.TopRankingAdapter;

import com.obbetra.bora.R;

public class TopRankingBinding extends RecyclerListBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long pendingFlags;

    static {
        // Ids without expressions take slots 2 to 4; the root is slot 0 and the recycler view slot
        // 1.
        viewsWithIds.put(R.id.top_ranking_header, 2);
        viewsWithIds.put(R.id.top_ranking_more, 3);
        viewsWithIds.put(R.id.divider, 4);
    }

    public TopRankingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private TopRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the adapter, registered in slot 0 by setViewModel.
        super(bindingComponent, root, 1, (View) bindings[4], (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.pendingFlags = -1;
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4;
        }
        requestRebind();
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
        // The adapter is accepted only under variable id 4, the same id setViewModel notifies.
        if (4 != variableId) {
            return false;
        }
        setViewModel((TopRankingAdapter) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        TopRankingAdapter topRankingAdapter = (TopRankingAdapter) object;
        // Field id 0 means the whole adapter changed (bit 1), field 50 sets bit 2, and other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else if (fieldId != 50) {
            return false;
        } else {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(TopRankingAdapter viewModel) {
        // Moves the observer onto the new adapter so its property changes reach onFieldChange with
        // local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        TopRankingAdapter viewModel = this.viewModel;
        // Mask 7 is any of the three bits.
        long j = 7 & dirtyFlags;
        boolean z = false;
        // A null adapter leaves z false, so rootLayout gets false; an adapter whose items list is
        // empty gives true.
        if (!(j == 0 || viewModel == null)) {
            z = viewModel.items.isEmpty();
        }
        // The recycler view is set shown only on a full rebind; adapter changes leave it
        // alone.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setDisplayed(this.recyclerView, false);
        }
        if (j != 0) {
            BindingAdapters.setVisible(this.rootLayout, z);
        }
    }
}
