/*
 * Binds four string variables (phone, nickname, email, birthDate) onto the views of a profile card
 * layout. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, then writes to a view only when
 * its variable's bit or the full-refresh bit 0x10 is set. The constructor resolves seven views
 * from the root, registers itself on the root and calls invalidateAll so the first pass writes
 * every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.BindingAdapters;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PhotoCardBinding extends ProfileEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are these views' slots in the seven-entry bindings array that the
        // constructor reads.
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhotoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 4 are cast to the bound views, 5 and 6
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PhotoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarView.setTag(null);
        // Storing this object on the root under the dataBinding id lets the binding be looked up
        // from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to no variable, but every mask in executeBindings includes it, so
                // one pass rewrites all four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a non-String value makes the cast throw
        // ClassCastException.
        if (266 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (263 == variableId) {
            setBirthDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
        this.phone = Phone;
        synchronized(this) {
            // Bit 0 marks phone; for example, setPhone then setEmail leaves 0x5, so the next pass
            // updates only avatarView and titleText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable java.lang.String Nickname) {
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.email = Email;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setBirthDate(@Nullable java.lang.String BirthDate) {
        this.birthDate = BirthDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means a setter that runs during the pass sets its
            // bit again for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String nickname = this.nickname;
        java.lang.String phone = this.phone;
        java.lang.String birthDate = this.birthDate;
        java.lang.String email = this.email;

        // Mask 0x12 is the nickname bit 0x2 plus the full-refresh bit; nickname becomes the
        // confirm button's text.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, nickname);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, email);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, birthDate);
        }
        // Mask 0x11 covers phone; the phone string is passed as avatarView's image URI, with null
        // for both trailing arguments.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setImageUriDefaultSize(this.avatarView, phone, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phone
        flag 1 (0x2L): nickname
        flag 2 (0x4L): email
        flag 3 (0x8L): birthDate
        flag 4 (0x10L): null
    flag mapping end*/
}
