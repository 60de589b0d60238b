/*
 * Two-way binds a SignUpInfoViewModel to the sign-up profile form: avatar URL, display name input,
 * birth date text, gender radio group, the save button's enabled state and an included title bar.
 * The model is observed as local field 1 and the title binding as local field 0. onChangeFormModel
 * maps each model property id to its own bit, so executeBindings reads only the properties whose
 * bits are set. radioListener and nameListener write user edits back into the model and notify
 * property 237, which sets bit 0x40 and re-evaluates whether the save button is enabled. Bit 0x80
 * is a full invalidate, which also attaches the listeners and sets the title bar once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.LengthCheckableEditText;

import app.data.BindingAdapters;
import app.login.SignUpInfoViewModel;
import app.ui.fullscreen.GalleryNavIcon;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

public class SignUpProfileBinding extends FormBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen view slots. The title layout included into the root (slot 0) lands in slot 6,
        // which the constructor casts to TitleLayoutBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{6}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id into slots 7 to 12 and are only exposed as fields, with no
        // expressions.
        sViewsWithIds.put(R.id.select_image, 7);
        sViewsWithIds.put(R.id.label_birth_date, 8);
        sViewsWithIds.put(R.id.male, 9);
        sViewsWithIds.put(R.id.female, 10);
        sViewsWithIds.put(R.id.unspecified, 11);
        sViewsWithIds.put(R.id.center_guideline, 12);
    }
    public SignUpProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // Thirteen slots in total, including the included title layout.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 13, sIncludes, sViewsWithIds));
    }
    private SignUpProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] t) {
        // Two local fields: 0 for the title layout binding and 1 for the form model. The view
        // passed as slot 3 (the titleView field) is the one that receives the birth date text.
        super(bindingComponent, v, 2, (TextView) t[3], (Guideline) t[12],
                (RadioButton) t[10], (RadioGroup) t[4], (TextView) t[8], (RadioButton) t[9], (SimpleDraweeView) t[1],
                (ImageButton) t[7], (Button) t[5], (TitleLayoutBinding) t[6], (RadioButton) t[11], (LengthCheckableEditText) t[2]);
        titleView.setTag(null);
        genderGroup.setTag(null);
        rootLayout = (ConstraintLayout) t[0];
        rootLayout.setTag(null);
        avatarView.setTag(null);
        saveButton.setTag(null);
        nameInput.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    @Override
    public void setFormModel(SignUpInfoViewModel formModel) {
        // Registering the model as local field 1 routes its notifyChanged calls to
        // onChangeFormModel.
        updateRegistration(1, formModel);
        this.formModel = formModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int formModelGenderId = 0;
        String formModelProfileImageUrl = null;
        String formModelBirthDate = null;
        String formModelDisplayName = null;
        boolean aBoolean = false;

        SignUpInfoViewModel formModel = this.formModel;
        // Mask 0xfe is every bit except 0x1, so a change in the title binding alone skips all
        // model reads.
        if ((dirtyFlags & 0xfeL) != 0) {
                // Mask 0x86 (invalidate, property 100 or a new model) reloads only the profile
                // image URL.
                if ((dirtyFlags & 0x86L) != 0) {
                        if (formModel != null) {
                            formModelProfileImageUrl = formModel.profileImageUrl;
                        }
                }
                // Mask 0xc2 covers invalidate, property 237 or a new model; readiness is
                // recomputed through toAdditionalSignUpInfo() on each of these passes.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (formModel != null) {
                            // read formModel.additionalSignUpInfo.signUpReady
                            aBoolean = formModel.toAdditionalSignUpInfo().isSignUpReady();
                        }
                }
                // Mask 0x92 covers property 14, a new model or invalidate.
                if ((dirtyFlags & 0x92L) != 0) {
                        if (formModel != null) {
                            formModelBirthDate = formModel.birthDate;
                        }
                }
                // Mask 0xa2 covers property 224, a new model or invalidate.
                if ((dirtyFlags & 0xa2L) != 0) {
                        if (formModel != null) {
                            // read formModel.genderId
                            formModelGenderId = formModel.genderId;
                        }
                }
                // Mask 0x8a covers property 46, a new model or invalidate.
                if ((dirtyFlags & 0x8aL) != 0) {
                        if (formModel != null) {
                            formModelDisplayName = formModel.displayName;
                        }
                }
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, formModelBirthDate);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The id is compared first, so a button that is already checked is not checked again;
            // check() would otherwise fire the group's change listener and with it radioListener.
            if (formModelGenderId != this.genderGroup.getCheckedRadioButtonId()) {
                this.genderGroup.check(formModelGenderId);
            }
        }
        // Runs only on a full invalidate, so the listeners, the sign-up title and the back
        // navigation icon are set once rather than on every model change.
        if ((dirtyFlags & 0x80L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.genderGroup, null, radioListener);
            this.titleLayout.setTitle(getRoot().getResources().getString(R.string.title_sign_up));
            this.titleLayout.setNavigationType(GalleryNavIcon.BACK);
            LengthCheckableEditText.bindTextWatcher(this.nameInput, null, null, null, nameListener);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            BindingAdapters.setImageUriDefaultSize(this.avatarView, formModelProfileImageUrl, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // A null model leaves aBoolean false, so the save button is disabled.
            this.saveButton.setEnabled(aBoolean);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // The name input is rewritten only when property 46 changes, a new model is set or a
            // full invalidate occurs.
            LengthCheckableEditText.setTextValue(this.nameInput, formModelDisplayName);
        }
        // Runs the included title binding's pending work in this same pass, after setTitle and
        // setNavigationType above have marked it.
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included title binding still has work.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        // A full invalidate also invalidates the included title binding, so both redraw
        // everything.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFormModel((SignUpInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleLayoutBinding titleLayout, int fieldId) {
        // A title binding change sets only 0x1, which none of this binding's view updates check;
        // only executeBindingsOn acts on it.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormModel(SignUpInfoViewModel formModel, int fieldId) {
        // Field id 0 is the catch-all notification and sets 0x2, which is in every read mask, so
        // every model property is reread.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (292 == variableId) {
                setFormModel((SignUpInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // Writes the checked gender back into the form model.
    public androidx.databinding.InverseBindingListener radioListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                // RadioGroup returns -1 when no button is checked, and that value is stored as
                // genderId.
                int callbackArg_0 = genderGroup.getCheckedRadioButtonId();
                SignUpInfoViewModel formModel = SignUpProfileBinding.this.formModel;

                boolean formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {
                    formModel.genderId = callbackArg_0;
                    // Only property 237 is notified, not 224, so the radio group is not
                    // re-checked; the next pass only re-evaluates the save button.
                    formModel.notifyChanged(237);
                }
            }
        };

    // Writes the typed name back into the form model.
    public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                // The current text is read from the input at each change.
                String callbackArg_0 = LengthCheckableEditText.getTextValue(nameInput);
                SignUpInfoViewModel formModel = SignUpProfileBinding.this.formModel;

                boolean formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {
                    formModel.displayName = callbackArg_0;
                    // Notifying only 237 leaves bit 0x8 unset, so the input is not rewritten while
                    // the user types; only save button readiness is rechecked.
                    formModel.notifyChanged(237);
                }
            }
        };
}
