/*
 * Binds a follower invite entry and an available flag to a row with an avatar, a name label and a
 * confirm button. Each setter sets its own dirty bit (0x1 invite, 0x2 available) and requests a
 * rebind. executeBindings works out the button's text and enabled state from both variables. The
 * avatar and label depend only on the invite and the full-rebind bit. Bits 0x8 to 0x40 are added
 * only to the local copy of the flags during a pass and are never stored in mDirtyFlags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.ProfileImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FollowerInviteItemBinding extends InviteButtonBinding  {

    // dirty flags: 0x1 invite, 0x2 available, 0x4 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public FollowerInviteItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, all four views are found by their tags: index 0 root layout, 1 avatar, 2
        // label, 3 button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FollowerInviteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ProfileImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.label.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the full-rebind bit, 0x4, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 70 sets the invite and id 7 sets the flag. A null value for id 7 throws
        // NullPointerException when it is unboxed for setAvailable.
        if (70 == variableId) {
            setInvite((FollowerInviteAvailabilityInfo) variable);
        }
        else if (7 == variableId) {
            setAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvite(FollowerInviteAvailabilityInfo Invite) {
        this.invite = Invite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setAvailable(boolean Available) {
        this.available = Available;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String inviteButtonText = null;
        String inviteDecorationCompactProfileDecorationUrl = null;
        FollowerInviteAvailabilityInfo invite = this.invite;
        boolean available = this.available;
        String inviteProfileThumbnailUrl = null;
        String inviteDisplayName = null;
        UserDecorationInfo inviteDecoration = null;

        // 0x5 is the invite bit plus the full-rebind bit. A change to available alone does not
        // fetch the invite's name, decoration or thumbnail again.
        if ((dirtyFlags & 0x5L) != 0) {


                if (invite != null) {
                    inviteDisplayName = invite.getDisplayName();
                    inviteDecoration = invite.getDecoration();
                    inviteProfileThumbnailUrl = invite.getProfileThumbnailUrl();
                }


                // The decoration URL stays null when the invite is null or has no decoration.
                if (inviteDecoration != null) {
                    inviteDecorationCompactProfileDecorationUrl = inviteDecoration.getCompactProfileDecorationUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Records which branch of available applies. 0x20 (not available) is the only
                // marker that lets the next step read alreadyInvited from the invite.
                dirtyFlags |= available ? 0x40L : 0x20L;
        }
        // the invite's own state is only read when "available" is not set
        boolean inviteAlreadyInvited = false;
        if ((dirtyFlags & 0x20L) != 0 && invite != null) {
                inviteAlreadyInvited = invite.getAlreadyInvited();
        }
        boolean confirmButtonEnabled = false;
        // Worked cases: available true forces invited state, so the text is button_invite_complete
        // and the button is disabled. With available false and alreadyInvited false the text is
        // button_invite and the button is enabled. A null invite with available false counts as
        // not invited.
        if ((dirtyFlags & 0x7L) != 0) {
                if (available) {
                    inviteAlreadyInvited = true;
                }
                dirtyFlags |= inviteAlreadyInvited ? 0x10L : 0x8L;
                inviteButtonText = this.confirmButton.getResources().getString(inviteAlreadyInvited
                        ? R.string.button_invite_complete : R.string.button_invite);
                confirmButtonEnabled = !inviteAlreadyInvited;
        }
        // The button is updated on any of the three bits, because its state depends on both
        // variables.
        if ((dirtyFlags & 0x7L) != 0) {
                this.confirmButton.setEnabled(confirmButtonEnabled);
                TextViewBindingAdapter.setText(this.confirmButton, inviteButtonText);
        }
        // The avatar's decorator is set before its image URI, and the label receives the display
        // name, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatar.setDecorator(inviteDecorationCompactProfileDecorationUrl);
            this.avatar.setImageUri(inviteProfileThumbnailUrl);
            TextViewBindingAdapter.setText(this.label, inviteDisplayName);
        }
    }
}
