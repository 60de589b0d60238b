/*
 * Binds one recommended-follower row. setMember stores the item and marks bit 1, and invalidateAll
 * marks bit 2. executeBindings reads the item's checked flag and profile info into the avatar, the
 * two text views and the selection checkbox. No observables are registered, so later changes
 * inside the item reach the row only when setMember or invalidateAll is called again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.follow.RecommendedFollowerItem;

import com.galtedor.bora.api.client.model.FollowUserRecommendationInfo;
import com.obbetra.bora.base.widget.ProfileImageView;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FollowUserItemBindingImpl extends MemberItemBinding {
    /**
     * Bit 1 for a new member, bit 2 for a full refresh; read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    public FollowUserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five view slots, with no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FollowUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (ProfileImageView) bindings[1], (CheckBox) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.subText.setTag(null);
        this.avatarView.setTag(null);
        this.selectBox.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.ui.binding.MemberItemBinding
    public void setMember(RecommendedFollowerItem Member) {
        this.member = Member;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecommendedFollowerItem member = this.member;
        int followerCount = 0;
        // Either bit (mask 3) recomputes every value together.
        long dirtyFlags2 = dirtyFlags & 3;
        String stringForFollowerCnt;
        String profileImageUrl;
        String displayName;
        boolean checked;
        if (dirtyFlags2 != 0) {
            FollowUserRecommendationInfo profileInfo;
            // A null item yields an unchecked box and no profile info.
            if (member != null) {
                checked = member.checked;
                profileInfo = member.profileInfo;
            } else {
                profileInfo = null;
                checked = false;
            }
            if (profileInfo != null) {
                profileImageUrl = profileInfo.getProfileImageUrl();
                // Without profile info, followerCount stays 0 and the count text is still
                // formatted from 0, while the name and image URL stay null.
                followerCount = profileInfo.getFollowerCount();
                displayName = profileInfo.getDisplayName();
            } else {
                profileImageUrl = null;
                displayName = null;
            }
            stringForFollowerCnt = shared.helper.android.data.format.common.util.FormatUtils.formatCount(followerCount);
        } else {
            profileImageUrl = null;
            stringForFollowerCnt = null;
            displayName = null;
            checked = false;
        }
        if (dirtyFlags2 != 0) {
            // nameText receives the formatted follower count and subText the display name.
            TextViewBindingAdapter.setText(this.nameText, stringForFollowerCnt);
            TextViewBindingAdapter.setText(this.subText, displayName);
            this.avatarView.setImageUri(profileImageUrl);
            // The checkbox state comes from the item's checked field, not from the profile.
            CompoundButtonBindingAdapter.setChecked(this.selectBox, checked);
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
        // Only variable id 69 is handled; any other id returns false.
        if (69 != variableId) {
            return false;
        }
        setMember((RecommendedFollowerItem) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
