/*
 * Shows an AdditionalSignUpInfo's birth date and localized gender string in two TextViews.
 * setSignUpInfo sets bit 0x1 and requests a rebind, and invalidateAll sets the full-pass bit 0x2.
 * executeBindings clears both bits under the lock and sets the texts when either bit is present
 * (mask 0x3).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbetra.bora.R;
import com.obbetra.bora.common.login.AdditionalSignUpInfo;

public class SignUpInfoBindingImpl extends SignUpInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are placed by id into slots 3 to 9. Slots 1 and 2 hold
        // the bound birth date and gender views, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.obbetra.bora.R.id.title_birth, 4);
        sViewsWithIds.put(com.obbetra.bora.R.id.title_gender, 5);
        sViewsWithIds.put(com.obbetra.bora.R.id.divider, 6);
        sViewsWithIds.put(com.obbetra.bora.R.id.description, 7);
        sViewsWithIds.put(com.obbetra.bora.R.id.continue_button, 8);
        sViewsWithIds.put(com.obbetra.bora.R.id.cancel_button, 9);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public SignUpInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SignUpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.birthDateView.setTag(null);
        this.genderView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets the library find the binding again from that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags rather than OR-ing them is enough, because the 0x3 mask in
                // executeBindings covers the full-pass bit.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (238 == variableId) {
            setSignUpInfo((AdditionalSignUpInfo) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignUpInfo(@Nullable AdditionalSignUpInfo SignUpInfo) {
        this.signUpInfo = SignUpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags inside the lock lets a setter called mid-pass schedule
            // another pass rather than be dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdditionalSignUpInfo signUpInfo = this.signUpInfo;
        String signUpInfoBirthDate = null;
        long signUpInfoDirtyFlags = dirtyFlags & 0x3L;
        String signUpInfoGetLocalizedGenderString;
        // A null signUpInfo leaves both strings null, so the texts are cleared rather than left
        // over from an earlier value.
        if (signUpInfoDirtyFlags != 0 && signUpInfo != null) {
            signUpInfoBirthDate = signUpInfo.getBirthDate();
            // The gender text needs a Context for localization, which is taken from the root view.
            signUpInfoGetLocalizedGenderString = signUpInfo.getLocalizedGenderString(getRoot().getContext());
        } else {
            signUpInfoGetLocalizedGenderString = null;
        }
        if (signUpInfoDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.birthDateView, signUpInfoBirthDate);
            TextViewBindingAdapter.setText(this.genderView, signUpInfoGetLocalizedGenderString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 nothing is observed, so no field change can
        // dirty this binding.
        return false;
    }
}
