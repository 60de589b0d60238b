/*
 * Binds an EntranceEffectPlayInfo to a row with a name text and a profile image view.
 * setViewModel, or setVariable with id 55, stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes the dirty bits and copies the display name, decoration URL
 * and image URL onto the views. The constructor marks a full rebind, so the first pass runs even
 * with no model set, and then writes null to each view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.ProfileImageView;

import app.live.event.message.EntranceEffectPlayInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComingItemBinding extends ProfileItemBinding2  {

    /**
     * Puts the view with id is_coming at index 3 of the bindings array. The constructor then hands
     * that view to the superclass as its third view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_coming, 3);
    }

    // dirty flags: 0x1 viewModel, 0x2 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ComingItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 4 slots. Index 0 is the root layout, 1 and 2 are the name text
        // and the avatar, and 3 is the view found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ComingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ProfileImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding in the root view under the data binding tag key, so the binding can
        // be looked up from the view.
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
            // Any set bit counts as pending, including the full-rebind bit left by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 55 is accepted. Any other id returns false and changes nothing.
        if (55 == variableId) {
            setViewModel((EntranceEffectPlayInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EntranceEffectPlayInfo ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // this pass sets bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDisplayName = null;
        String viewModelProfileImageUrl = null;
        EntranceEffectPlayInfo viewModel = this.viewModel;
        String viewModelProfileDecorationUrl = null;

        // 0x3 covers the model bit and the full-rebind bit, so either one reloads the fields. With
        // a null model all three stay null, and the views are then cleared.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    viewModelProfileImageUrl = viewModel.profileImageUrl;
                    viewModelDisplayName = viewModel.displayName;
                    viewModelProfileDecorationUrl = viewModel.profileDecorationUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelDisplayName);
            this.avatar.setDecorator(viewModelProfileDecorationUrl);
            this.avatar.setImageUri(viewModelProfileImageUrl);
        }
    }
}
