/*
 * Binds a team member row from a TeamMemberInfo. setTeamMember stores it and marks bit 1, and
 * invalidateAll marks bit 2. executeBindings derives an expiry line, a leader icon, and the user's
 * name and avatar, hiding the expiry when there is none and the icon when the member is not a
 * leader. No observables are registered, so nested changes appear only after the setter or
 * invalidateAll runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamMemberInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.data.DateFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeamMemberItemBindingImpl extends TeamMemberBinding {
    /**
     * Root ConstraintLayout, held by this class rather than the superclass.
     */
    public final ConstraintLayout container;
    public long mDirtyFlags;

    public TeamMemberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TeamMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2, 3 and 1 go to the superclass, and slot 0 is kept here as container.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (SimpleDraweeView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        this.roleText.setTag(null);
        this.avatarView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.ui.binding.TeamMemberBinding
    public void setTeamMember(TeamMemberInfo TeamMember) {
        this.teamMember = TeamMember;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TeamMemberInfo teamMember = this.teamMember;
        boolean expireGone = false;
        long dirtyFlags3 = dirtyFlags & 3;
        boolean iconGone;
        String profileImageUrl;
        String displayName;
        String expireText;
        if (dirtyFlags3 != 0) {
            Long expireAt;
            SimpleUserInfo user;
            boolean leader;
            // A null member yields no expiry, no user and leader false, so both the expiry text
            // and the icon end up hidden.
            if (teamMember != null) {
                expireAt = teamMember.getExpireAt();
                user = teamMember.getUser();
                leader = teamMember.getLeader();
            } else {
                expireAt = null;
                user = null;
                leader = false;
            }
            // The date is formatted only when there is an expiry.
            String expireDate = expireAt == null ? null : DateFormatter.format(getRoot().getContext(), expireAt);
            expireGone = expireAt == null;
            iconGone = !leader;
            if (user != null) {
                profileImageUrl = user.getProfileImageUrl();
                displayName = user.getDisplayName();
            } else {
                displayName = null;
                profileImageUrl = null;
            }
            // Example: with no expiry the expire_at string is still formatted, with a null
            // argument, but expireGone hides nameText.
            expireText = this.nameText.getResources().getString(R.string.expire_at, expireDate);
        } else {
            displayName = null;
            expireText = null;
            profileImageUrl = null;
            iconGone = false;
        }
        if (dirtyFlags3 != 0) {
            // nameText carries the expiry line and roleText the display name.
            TextViewBindingAdapter.setText(this.nameText, expireText);
            BindingAdapters.setGone(this.nameText, expireGone);
            BindingAdapters.setGone(this.iconView, iconGone);
            TextViewBindingAdapter.setText(this.roleText, displayName);
            BindingAdapters.setImageUriDefaultSize(this.avatarView, profileImageUrl, null, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 149 is handled; any other id returns false.
        if (149 != variableId) {
            return false;
        }
        setTeamMember((TeamMemberInfo) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
