/*
 * Binds a list of team members to five avatar images. Setting the list sets a dirty bit and
 * requests a rebind. executeBindings then takes the first five entries, follows each to its user's
 * profile thumbnail URL and passes each URL to an image adapter. A missing list, entry or user
 * anywhere in that chain yields a null URL instead of an exception. Entries past the fifth are
 * never read. The leader badge view is mapped, but no expression here updates it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;

import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamMemberInfo;
import com.obbetra.bora.R;

import java.util.List;

public class TeamMembersBinding2 extends TeamMembersBinding {
  /**
   * Only the leader badge is found by resource id, at slot 6. Slots 0 to 5 come from binding tags,
   * which the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.leader_badge, 6);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TeamMembersBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Seven slots cover indices 0 to 6, which the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private TeamMembersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    // Slot 0 holds the root view. This class keeps it as its own field instead of passing it to
    // the parent constructor.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatar1.setTag(null);
    this.avatar2.setTag(null);
    this.avatar3.setTag(null);
    this.avatar4.setTag(null);
    this.avatar5.setTag(null);
    // Registering the binding on root lets DataBindingUtil.getBinding return this object for that
    // view.
    root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
    // Sets the full-invalidate bit, so all five avatars are bound on the first pass even before a
    // list is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) is inside the 0x3 mask, so it forces every avatar to rebind.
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
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 151 is the only variable. The cast does not check element types, so a list holding other
    // objects fails with ClassCastException only when executeBindings reads an element.
    if (151 == variableId) {
        this.members = (List<TeamMemberInfo>) variable;
        synchronized(this) {
            // One bit, flag 0 (0x1), covers all five avatars, so any new list rebinds them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    else {
        // Any other id changes nothing and returns false.
        variableSet = false;
    }
        return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while binding is
            // in progress sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.galtedor.bora.api.client.model.TeamMemberInfo> Members = members;
        TeamMemberInfo MembersInt0 = null;
        TeamMemberInfo MembersInt1 = null;
        TeamMemberInfo MembersInt2 = null;
        TeamMemberInfo MembersInt3 = null;
        TeamMemberInfo MembersInt4 = null;
        SimpleUserInfo MembersInt0User = null;
        SimpleUserInfo MembersInt1User = null;
        SimpleUserInfo MembersInt2User = null;
        SimpleUserInfo MembersInt3User = null;
        SimpleUserInfo MembersInt4User = null;
        String MembersInt0UserProfileThumbnailUrl = null;
        String MembersInt1UserProfileThumbnailUrl = null;
        String MembersInt2UserProfileThumbnailUrl = null;
        String MembersInt3UserProfileThumbnailUrl = null;
        String MembersInt4UserProfileThumbnailUrl = null;

        // Mask 0x3 is flag 0 or flag 1, so the avatars are recomputed after a new list or a full
        // invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null list skips every lookup, and all five URLs stay null. getOrNull returns
                // null for an index past the end, so with two members entries 2 to 4 stay null.
                if (Members != null) {
                // read Members.get(2)
                MembersInt2 = kotlin.collections.CollectionsKt.getOrNull(Members, 2);
                // read Members.get(3)
                MembersInt3 = kotlin.collections.CollectionsKt.getOrNull(Members, 3);
                // read Members.get(4)
                MembersInt4 = kotlin.collections.CollectionsKt.getOrNull(Members, 4);
                // read Members.get(0)
                MembersInt0 = kotlin.collections.CollectionsKt.getOrNull(Members, 0);
                // read Members.get(1)
                MembersInt1 = kotlin.collections.CollectionsKt.getOrNull(Members, 1);
                }

                // read Members.get(i).user
                MembersInt2User = (MembersInt2 != null) ? MembersInt2.getUser() : null;
                // Each step checks for null first, so an absent entry or a member without a user
                // yields a null URL.
                MembersInt3User = (MembersInt3 != null) ? MembersInt3.getUser() : null;
                MembersInt4User = (MembersInt4 != null) ? MembersInt4.getUser() : null;
                MembersInt0User = (MembersInt0 != null) ? MembersInt0.getUser() : null;
                MembersInt1User = (MembersInt1 != null) ? MembersInt1.getUser() : null;

                // read Members.get(i).user.profileThumbnailUrl
                MembersInt2UserProfileThumbnailUrl = (MembersInt2User != null) ? MembersInt2User.getProfileThumbnailUrl() : null;
                // A user whose profileThumbnailUrl is null also yields null, so null is the only
                // fallback value here.
                MembersInt3UserProfileThumbnailUrl = (MembersInt3User != null) ? MembersInt3User.getProfileThumbnailUrl() : null;
                MembersInt4UserProfileThumbnailUrl = (MembersInt4User != null) ? MembersInt4User.getProfileThumbnailUrl() : null;
                MembersInt0UserProfileThumbnailUrl = (MembersInt0User != null) ? MembersInt0User.getProfileThumbnailUrl() : null;
                MembersInt1UserProfileThumbnailUrl = (MembersInt1User != null) ? MembersInt1User.getProfileThumbnailUrl() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Avatar n receives the URL of entry n-1. With a two-member list, avatar1 and avatar2
            // get thumbnails and avatar3 to avatar5 get null. Each call passes the two trailing
            // nulls unchanged.
            BindingAdapters.setImageUriDefaultSize(this.avatar1, MembersInt0UserProfileThumbnailUrl, null, null);
            BindingAdapters.setImageUriDefaultSize(this.avatar2, MembersInt1UserProfileThumbnailUrl, null, null);
            BindingAdapters.setImageUriDefaultSize(this.avatar3, MembersInt2UserProfileThumbnailUrl, null, null);
            BindingAdapters.setImageUriDefaultSize(this.avatar4, MembersInt3UserProfileThumbnailUrl, null, null);
            BindingAdapters.setImageUriDefaultSize(this.avatar5, MembersInt4UserProfileThumbnailUrl, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Members
        flag 1 (0x2L): null
    flag mapping end*/
}
