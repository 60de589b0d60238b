/*
 * Binds one team member row from a TeamMemberInfo. The nested user's profile image URL goes to
 * avatar and the user's display name to roleText. setTeamMember sets bit 1 and invalidateAll sets
 * bit 2. executeBindings checks both through mask 3 and skips all view work otherwise.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamMemberInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;

public class TeamMemberItemBinding extends TeamMemberBinding2
{
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // action_button has an id but no expression; listing it puts it in slot 3 so the
        // superclass receives it, and its tag is left as it is.
        sViewsWithIds.put(R.id.action_button, 3);
    }
    public long mDirtyFlags = -1;

    public TeamMemberItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TeamMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the avatar, 2 the role text and 3 the action button; the
        // superclass holds all four.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (SimpleDraweeView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);

        this.avatar.setTag(null);
        this.rootLayout.setTag(null);
        this.roleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        switch (variableId) {
            case 149 :
                setTeamMember((TeamMemberInfo) obj);
                break;
            default :
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setTeamMember(TeamMemberInfo teamMember) {
        this.teamMember = teamMember;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TeamMemberInfo teamMember = this.teamMember;
        String teamMemberUserDisplayName = null;
        String teamMemberUserProfileImageUrl = null;
        if ((dirtyFlags & 3) != 0) {
            SimpleUserInfo teamMemberUser = null;
            // A null member and a member whose user is null both leave the URL and the name null,
            // and those nulls are still written to the views.
            if (teamMember != null) {
                // read teamMember.user
                teamMemberUser = teamMember.getUser();
            }

            if (teamMemberUser != null) {
                // read teamMember.user.profileImageUrl
                teamMemberUserProfileImageUrl = teamMemberUser.getProfileImageUrl();
                // read teamMember.user.displayName
                teamMemberUserDisplayName = teamMemberUser.getDisplayName();
            }
        }
        // Example: for a member whose user has a display name and an image URL, the URL goes
        // through setImageUriDefaultSize with null extra arguments and the name goes into
        // roleText.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setImageUriDefaultSize(avatar, teamMemberUserProfileImageUrl, null, null);
            TextViewBindingAdapter.setText(this.roleText, teamMemberUserDisplayName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 lies in mask 3, so the first pass binds nulls before any member is set.
                mDirtyFlags = 2;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so edits inside a TeamMemberInfo show only after
        // setTeamMember is called again.
        return false;
    }

}
