/*
 * Drives a participant list panel from two inputs. A ParticipantListAdapter supplies both the list
 * adapter and whether its participants are empty. A ResultState supplies the retryable flag for
 * the progress bar and the empty-state logic. Setters and observed field changes set input bits:
 * 0x2 adapter, 0x4 state, 0x8 adapter field 50 and 0x10 full invalidation. executeBindings expands
 * these into derived bits and then chooses which views to update. Only the adapter is registered
 * for change callbacks; the ResultState is read at bind time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.data.ResultState;
import app.live.room.ParticipantListAdapter;
import app.live.room.ViewListPresenter;

public class ParticipantsBinding extends SelectionBinding  {

    /**
     * Id map for the two views without binding expressions, in slots 4 and 5. These two get no
     * setTag(null) below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_participants, 4);
        sViewsWithIds.put(R.id.title_divider, 5);
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ProgressBar progressBar;
    public long mDirtyFlags = -1L;
    public ParticipantsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ParticipantsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for a ViewListPresenter and 1 for the selected adapter, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[5]
                , (RecyclerView) bindings[2]);
        titleView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        listView.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSelectedItem(@androidx.annotation.Nullable ParticipantListAdapter selectedItem) {
        // Registers the adapter in slot 1 so that its property changes reach onChangeSelectedItem.
        updateRegistration(1, selectedItem);
        this.selectedItem = selectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable ResultState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResultState viewModel = this.viewModel;
        ParticipantListAdapter selectedItem = this.selectedItem;
        boolean titleViewVisible = false;
        boolean viewModelRetryable;
        boolean viewModelNotRetryable;
        // Retryable is read here only on a state change or full invalidate. Otherwise both values
        // start false and are recomputed below only if the list is empty.
        if ((dirtyFlags & 0x14L) != 0L) {
            if (viewModel != null) {
                viewModelRetryable = viewModel.retryable;
            } else {
                viewModelRetryable = false;
            }
            viewModelNotRetryable = !viewModelRetryable;
        } else {
            viewModelRetryable = false;
            viewModelNotRetryable = false;
        }
        // Mask of bits 0x2, 0x4, 0x8 and 0x10: any change to the adapter, the state or the item
        // list recomputes emptiness.
        long itemFlags = dirtyFlags & 0x1eL;
        boolean selectedItemItemsIsEmpty;
        boolean selectedItemItemsNotEmpty;
        if (itemFlags != 0L) {
            if (selectedItem != null) {
                // A null adapter counts as non-empty, so the title hides and the list shows.
                selectedItemItemsIsEmpty = selectedItem.participants.isEmpty();
            } else {
                selectedItemItemsIsEmpty = false;
            }
            if (itemFlags != 0L) {
                if (selectedItemItemsIsEmpty) {
                    // Derived bits: 0x40 and 0x80 both mark an empty list, while 0x20 and 0x100
                    // mark a non-empty one.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            selectedItemItemsNotEmpty = !selectedItemItemsIsEmpty;
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= selectedItemItemsNotEmpty ? 0x100L : 0x80L;
            }
        } else {
            selectedItemItemsIsEmpty = false;
            selectedItemItemsNotEmpty = false;
        }
        // Reached only for an empty list. Re-reads retryable so that an item-only change, which
        // skipped the first block, still sees the current state.
        if ((dirtyFlags & 0xc0L) != 0L) {
            if (viewModel != null) {
                viewModelRetryable = viewModel.retryable;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                viewModelNotRetryable = !viewModelRetryable;
            }
        }
        long visibilityFlags = 0x1eL & dirtyFlags;
        boolean listViewVisible;
        if (visibilityFlags != 0L) {
            // Title and list are complements. The title hides when items exist or the state is
            // retryable, and the list hides otherwise. For example, no items and not retryable
            // gives the list hidden and the title shown.
            if (selectedItemItemsIsEmpty) {
                titleViewVisible = viewModelNotRetryable;
            }
            // The list takes the title's value from before the reassignment below, and the title
            // is then recomputed from emptiness and retryable.
            listViewVisible = titleViewVisible;
            // Worked case with items present: titleViewVisible stays false, so listViewVisible
            // becomes false, then titleViewVisible becomes true. The two setVisible calls receive
            // true and false.
            titleViewVisible = selectedItemItemsNotEmpty ? true : viewModelRetryable;
        } else {
            listViewVisible = false;
        }
        if (visibilityFlags != 0L) {
            BindingAdapters.setVisible(this.titleView, titleViewVisible);
            BindingAdapters.setVisible(this.listView, listViewVisible);
        }
        if ((0x14L & dirtyFlags) != 0L) {
            // The progress bar hides whenever the state is not retryable, including when the view
            // model is null.
            BindingAdapters.setVisible(this.progressBar, viewModelNotRetryable);
        }
        // The adapter is rebound only when the adapter itself changed or on a full invalidate
        // (0x2, 0x10). A field-50 change (0x8) updates visibility without resetting the adapter.
        if ((dirtyFlags & 0x12L) != 0L) {
            BindingAdapters.setAdapter(this.listView, selectedItem);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewListPresenter((ViewListPresenter) object, fieldId);
            case 1 :
                return onChangeSelectedItem((ParticipantListAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewListPresenter(ViewListPresenter ViewListPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedItem(ParticipantListAdapter SelectedItem, int fieldId) {
        // Field 0 is a whole-object change and marks the same bit as setSelectedItem. Field 50
        // marks 0x8, which affects only visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (251 == variableId) {
            setViewModel((ResultState) variable);
        }
        else if (292 == variableId) {
            ViewListPresenter presenter = (ViewListPresenter) variable;
        }
        else if (4 == variableId) {
            setSelectedItem((ParticipantListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
