/*
 * Shows one recommended user to follow. setViewModel stores a RecommendedFollowerItem, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings reads the item's profile info and checked
 * flag into the views. Bit 0x2 comes from invalidateAll, so the first pass runs even before an
 * item is set, binding nulls and an unchecked state. The item is never registered as an
 * observable, so later changes to its fields show only after setViewModel or invalidateAll is
 * called again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galtedor.bora.api.client.model.FollowUserRecommendationInfo;
import com.obbetra.bora.base.widget.BaseDraweeView;

import app.data.BindingAdapters;
import app.follow.RecommendedFollowerItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FollowRecommendationBinding extends app.ui.binding.DraweeThumbBinding  {

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public FollowRecommendationBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout and 1 to 5 are the frame, thumbnail, badge and
        // two texts; with no sViewsWithIds, every view is found by its layout tag.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, null));
    }

    // Receives the views mapped from the layout before handing them to the base binding
    private FollowRecommendationBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (TextView) bindings[5], (TextView) bindings[4]
                , (BaseDraweeView) bindings[2], (FrameLayout) bindings[1]
                , (ImageView) bindings[3]);
        ConstraintLayout constraintLayout;
        titleText.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        rootLayout = constraintLayout;
        rootLayout.setTag(null);
        subtitleText.setTag(null);
        thumbnail.setTag(null);
        frame.setTag(null);
        badgeImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 is the only accepted ID; any other ID returns false, so the caller knows the
        // variable does not belong to this layout.
        if (127 == variableId) {
            setViewModel((RecommendedFollowerItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(RecommendedFollowerItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 127, so observers of this binding see the new item.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RecommendedFollowerItem viewModel = this.viewModel;
        boolean frameEnabled = false;
        // Either bit 0x1 (item set) or bit 0x2 (full invalidation) triggers the whole update,
        // because nothing is tracked per field.
        long itemFlags = flags & 3L;
        boolean viewModelChecked;
        String viewModelUserProfileDisplayName;
        String viewModelUserProfileImageUrl;
        String viewModelUserProfileFollowerCount;
        if (itemFlags != 0L) {
            FollowUserRecommendationInfo viewModelUserProfile;
            if (viewModel != null) {
                viewModelUserProfile = viewModel.profileInfo;
                viewModelChecked = viewModel.checked;
            } else {
                viewModelUserProfile = null;
                viewModelChecked = false;
            }
            // A missing profile leaves the count at 0, and formatCount still runs on it, so
            // titleText receives formatCount(0) rather than null.
            int followerCount = 0;
            if (viewModelUserProfile != null) {
                followerCount = viewModelUserProfile.getFollowerCount();
                viewModelUserProfileDisplayName = viewModelUserProfile.getDisplayName();
                viewModelUserProfileImageUrl = viewModelUserProfile.getProfileImageUrl();
            } else {
                viewModelUserProfileImageUrl = null;
                viewModelUserProfileDisplayName = null;
            }
            // A checked item disables the frame and hides the badge.
            frameEnabled = !viewModelChecked;
            viewModelUserProfileFollowerCount = shared.helper.android.data.format.common.util.FormatUtils.formatCount(followerCount);
        } else {
            viewModelUserProfileImageUrl = null;
            viewModelUserProfileDisplayName = null;
            viewModelUserProfileFollowerCount = null;
            viewModelChecked = false;
        }
        if (itemFlags != 0L) {
            // titleText carries the formatted follower count and subtitleText the display name.
            TextViewBindingAdapter.setText(titleText, viewModelUserProfileFollowerCount);
            TextViewBindingAdapter.setText(subtitleText, viewModelUserProfileDisplayName);
            BindingAdapters.setImageUriDefaultSize(thumbnail, viewModelUserProfileImageUrl, null, null);
            // Example: checked true gives frame.setEnabled(false), setActivated(true) and
            // setVisible(badgeImage, true); unchecked reverses all three.
            frame.setEnabled(frameEnabled);
            BindingAdapters.setVisible(badgeImage, viewModelChecked);
            // setActivated is applied only when getBuildSdkInt() reports 11 or higher.
            if (getBuildSdkInt() >= 11) {
                frame.setActivated(viewModelChecked);
            }
        }
    }
}
