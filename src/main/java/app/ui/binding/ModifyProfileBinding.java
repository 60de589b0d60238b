/*
 * Binds a profile edit screen to a UserProfileState with two-way text fields. executeBindings
 * pushes status2 into nameInput and username2 into secondInput, and two InverseBindingListeners,
 * attached on a full invalidation, copy edits back into the model. The model sits in observed slot
 * 1 and the included title layout in slot 0; onChangeViewModel turns model field IDs into dirty
 * bits that decide which views are refreshed. The title binding is invalidated, checked for
 * pending work and executed together with this one, and it receives its title and back navigation
 * once per full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.LengthCheckableEditText;

import app.data.BindingAdapters;
import app.ui.fullscreen.GalleryNavIcon;
import app.profile.premium.UserProfileState;

public class ModifyProfileBinding extends app.ui.binding.ChatComposerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Copies nameInput's text into setStatus2 on every edit, and does nothing while no view model
     * is set.
     */
    public androidx.databinding.InverseBindingListener nicknameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String _userNickname = LengthCheckableEditText.getTextValue(nameInput);
            UserProfileState _viewModel = viewModel;

            if ((_viewModel != null)) {
                _viewModel.setStatus2(_userNickname);
            }
        }
    };
    /**
     * Copies secondInput's text into setUsername2 on every edit. It does nothing while no
     * view model is set.
     */
    public androidx.databinding.InverseBindingListener introWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String _userIntro = LengthCheckableEditText.getTextValue(secondInput);
            UserProfileState _viewModel = viewModel;

            if ((_viewModel != null)) {
                _viewModel.setUsername2(_userIntro);
            }
        }
    };

    public long dirtyFlags = -1L;

    static {
        // Nine slots: the title layout is included at slot 5 inside the root at slot 0, and slots
        // 6 to 8 come from IDs.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{5}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contents_container, 6);
        sViewsWithIds.put(R.id.camera_button, 7);
        sViewsWithIds.put(R.id.center_guideline, 8);
    }

    public ModifyProfileBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout before handing them to the base binding
    private ModifyProfileBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots, 0 for the included title binding and 1 for the view
        // model.
        super(dataBindingComponent, root, 2
                , (ImageView) bindings[7], (Guideline) bindings[8]
                , (Button) bindings[4], (ConstraintLayout) bindings[6]
                , (SimpleDraweeView) bindings[1], (LengthCheckableEditText) bindings[3]
                , (TitleLayoutBinding) bindings[5]
                , (LengthCheckableEditText) bindings[2]);
        ConstraintLayout constraintLayout;
        actionButton.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        rootLayout = constraintLayout;
        rootLayout.setTag(null);
        photo.setTag(null);
        nameInput.setTag(null);
        secondInput.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so its own views rebind in the same pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the title binding also counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (292 == variableId) {
            setViewModel((UserProfileState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object obj = object;
        int i = fieldId;
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title binding and slot 1 is the view model; any other slot reports
                // no change.
                return onChangeIncludedLayout((TitleLayoutBinding) obj, i);
            case 1 :
                return onChangeViewModel((UserProfileState) obj, i);
        }
        return false;
    }

    private boolean onChangeViewModel(UserProfileState oldViewModel, int fieldId) {
        // Field 0 (whole model) sets 0x2; 203 sets 0x4 (image), 285 sets 0x8 (username2), 252 sets
        // 0x10 (status2) and 29 sets 0x20 (button state). Any other ID returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 252) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId != 29) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
    }

    private boolean onChangeIncludedLayout(TitleLayoutBinding oldIncludedLayout, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            // Only a whole-binding change of the title layout is recorded, as bit 0x1, which keeps
            // hasPendingBindings true until the next pass.
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(UserProfileState variable) {
        // Moves the slot 1 listener to the new model before storing it.
        updateRegistration(1, variable);
        viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        UserProfileState viewModel = this.viewModel;
        boolean z = false;
        String viewModelUsername2;
        String viewModelStatus2;
        String viewModelProfileImageUrl;
        boolean actionButtonEnabled;
        // 0x7e covers every bit except 0x1, the title layout bit.
        if ((flags & 0x7eL) != 0L) {
            viewModelUsername2 = (flags & 0x4aL) != 0L && viewModel != null ? viewModel.getUsername2() : null;
            viewModelStatus2 = (flags & 0x52L) != 0L && viewModel != null ? viewModel.getStatus2() : null;
            // The name must not be blank; the status may be empty but not only whitespace
            actionButtonEnabled = (flags & 0x62L) != 0L && viewModel != null && !kotlin.text.StringsKt.isBlank(viewModel.getUsername2())
                    && (viewModel.getStatus2().length() == 0 || !kotlin.text.StringsKt.isBlank(viewModel.getStatus2())) ? true : z;
            viewModelProfileImageUrl = (flags & 0x46L) != 0L && viewModel != null
                    ? (String) viewModel.profileImageUrlProperty.getValue(viewModel, UserProfileState.PROPERTIES[2]) : null;
        } else {
            viewModelProfileImageUrl = null;
            viewModelUsername2 = null;
            viewModelStatus2 = null;
            actionButtonEnabled = false;
        }
        // Example: username2 "abc" with status2 "" enables the button, status2 "  " disables it,
        // and a blank username2 disables it. The value is recomputed only when 0x2, 0x20 or 0x40
        // is set, so a change that notifies only field 285 or 252 leaves the button as it was.
        if ((flags & 0x62L) != 0L) {
            actionButton.setEnabled(actionButtonEnabled);
        }
        if ((flags & 0x46L) != 0L) {
            BindingAdapters.setImageUriDefaultSize(photo, viewModelProfileImageUrl, null, null);
        }
        if ((flags & 0x52L) != 0L) {
            // nameInput shows status2, matching nicknameWatcher, which writes back through
            // setStatus2.
            LengthCheckableEditText.setTextValue(nameInput, viewModelStatus2);
        }
        if ((flags & 0x40L) != 0L) {
            // Watchers, title and navigation are set only when bit 0x40 is present, so they are
            // applied once per invalidateAll rather than on every model change.
            LengthCheckableEditText.bindTextWatcher(nameInput, null, null, null, nicknameWatcher);
            includedLayout.setTitle(getRoot().getResources().getString(R.string.title_modify_profile));
            includedLayout.setNavigationType(GalleryNavIcon.BACK);
            LengthCheckableEditText.bindTextWatcher(secondInput, null, null, null, introWatcher);
        }
        if ((flags & 0x4aL) != 0L) {
            // secondInput shows username2, the field that introWatcher writes back through
            // setUsername2.
            LengthCheckableEditText.setTextValue(secondInput, viewModelUsername2);
        }
        // Runs the title binding's pending work in the same pass, after this binding's views are
        // set.
        executeBindingsOn(includedLayout);
    }
}
