/*
 * Binds a screen of checkboxes, an action button and an included title header to a toggle view
 * model. The model is registered as observed local field 1. Its property notifications arrive
 * through onFieldChange, which sets dirty bits, and executeBindings reads the tosChecked and
 * ppChecked flags to update only the affected views. The all box and the action button follow both
 * flags being true, while each single box follows its own flag. The header gets its title and back
 * navigation on full rebind and is executed at the end of every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.fullscreen.GalleryNavIcon;
import app.login.SettingToggleViewModel;

import com.obbetra.bora.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class SettingsTermsBinding extends CheckboxCardBinding {
    /**
     * Describes one included layout, layout_title, placed in root slot 0 and stored as slot 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"layout_title"}, new int[]{5}, new int[]{R.layout.layout_title});
        // These views are located by id rather than binding tag, so mapBindings places them in
        // slots 6 to 14.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.all_row, 6);
        VIEW_IDS.put(R.id.tos_row, 7);
        VIEW_IDS.put(R.id.tos_checkbox, 8);
        VIEW_IDS.put(R.id.tos_text, 9);
        VIEW_IDS.put(R.id.tos_arrow, 10);
        VIEW_IDS.put(R.id.pp_row, 11);
        VIEW_IDS.put(R.id.pp_checkbox, 12);
        VIEW_IDS.put(R.id.pp_text, 13);
        VIEW_IDS.put(R.id.pp_arrow, 14);
    }
    
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CheckBox tosCheckbox;
    @NonNull
    public final CheckBox ppCheckbox;

    public SettingsTermsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the tagged views 0 to 4, the include at 5, and the id-mapped views 6 to
        // 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    /**
     * Passes the id-mapped and included views to the parent, keeps the root and the tos and pp
     * checkboxes in this class's own fields, and clears the tags of the tagged views.
     */
    private SettingsTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching headerBinding (0) and playerModel
        // (1) in onFieldChange.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (Button) bindings[4]
                , (ImageButton) bindings[14]
                , (FrameLayout) bindings[12]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[13]
                , (TitleLayoutBinding) bindings[5]
                , (ImageButton) bindings[10]
                , (FrameLayout) bindings[8]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[9]
        );
        this.checkbox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tosCheckbox = (CheckBox) bindings[2];
        this.tosCheckbox.setTag(null);
        this.ppCheckbox = (CheckBox) bindings[3];
        this.ppCheckbox.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is full rebind. The included header is invalidated as well, because it
                // tracks its own pending state.
                this.dirtyFlags = 0x20L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included header, whose bindings run inside this pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (292 == variableId) {
            setPlayerModel((SettingToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable SettingToggleViewModel playerModel) {
        // Moves the observer to the new model, or drops it for null, so property changes on a
        // previous model no longer reach onFieldChange.
        updateRegistration(1, playerModel);
        this.PlayerModel = playerModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangePlayerModel((SettingToggleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleLayoutBinding object, int fieldId) {
        // Only the header's whole-object change, field id 0, is recorded, as bit 0x1. No mask in
        // executeBindings tests 0x1, so its effect is to cause a pass, which always ends with
        // executeBindingsOn on the header.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModel(SettingToggleViewModel object, int fieldId) {
        // Id 0 marks the whole model and refreshes all three checkbox groups. Ids 6, 277 and 198
        // each set one bit that one mask below tests. Any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean playerModelAllChecked = false;
        boolean playerModelTosChecked = false;
        boolean playerModelPpChecked = false;
        SettingToggleViewModel playerModel = this.PlayerModel;

        // 0x26 is model, property 6 or full rebind. A null model leaves all three flags false,
        // which unchecks every box and disables the button.
        if ((dirtyFlags & 0x26L) != 0) {
            // Example: tosChecked true and ppChecked false give false, so the all box unchecks and
            // the action button is disabled.
            if (playerModel != null) {
                // read playerModel.tosChecked && playerModel.ppChecked
                playerModelAllChecked = playerModel.tosChecked && playerModel.ppChecked;
            }
        }
        // 0x32 is model, property 198 or full rebind.
        if ((dirtyFlags & 0x32L) != 0) {
            if (playerModel != null) {
                // read playerModel.ppChecked
                playerModelPpChecked = playerModel.ppChecked;
            }
        }
        // 0x2a is model, property 277 or full rebind.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (playerModel != null) {
                // read playerModel.tosChecked
                playerModelTosChecked = playerModel.tosChecked;
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, playerModelAllChecked);
            this.actionButton.setEnabled(playerModelAllChecked);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tosCheckbox, playerModelTosChecked);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ppCheckbox, playerModelPpChecked);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Title and navigation type are set only on full rebind, and the header keeps them
            // across later passes.
            this.headerBinding.setTitle(getRoot().getResources().getString(R.string.title_terms_and_conditions));
            this.headerBinding.setNavigationType(GalleryNavIcon.BACK);
        }
        // Runs the header's pending bindings in the same pass, whether or not any bit here was
        // set.
        executeBindingsOn(headerBinding);
    }
	// dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): playerModel
        flag 2 (0x4L): playerModel property 6
        flag 3 (0x8L): playerModel property 277
        flag 4 (0x10L): playerModel property 198
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
