/*
 * Binds one friend row. setFriend stores a FriendInfo, sets dirty bit 1 and requests a rebind.
 * executeBindings then copies the friend's display name into nameView and its profile image URL
 * into avatarView. Bit 2 is the full refresh set by invalidateAll, and both bits share mask 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.ProfileImageView;

public class FriendItemBinding2 extends FriendItemBinding
{
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the dismiss view to slot 3 so mapBindings records it even though no expression
        // binds it; it reaches the superclass as the ImageButton and, unlike the bound views,
        // keeps its tag.
        sViewsWithIds.put(R.id.dismiss, 3);
    }
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public FriendItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FriendItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the avatar, 2 the name text and 3 the dismiss button.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[3],
                (TextView) bindings[2],
                (ProfileImageView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        switch (variableId) {
            case 76 :
                setFriend((FriendInfo) obj);
                break;
            default :
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setFriend(FriendInfo friend) {
        this.friend = friend;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so that bits set by a concurrent setFriend survive
            // to the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FriendInfo friend = this.friend;
        String friendProfileImageUri = null;
        String friendDisplayName = null;
        if ((dirtyFlags & 3) != 0) {
            // A null friend leaves both strings null, and those nulls are still written to the
            // name text and the avatar below.
            if (friend != null) {
                // read friend.displayName
                friendDisplayName = friend.getDisplayName();
                // read friend.profileImageUrl
                friendProfileImageUri = friend.getProfileImageUrl();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameView, friendDisplayName);
            this.avatarView.setImageUri(friendProfileImageUri);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 2 lies inside mask 3, so the first pass binds even before any friend is set.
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
        // No observable fields are registered, so edits inside a FriendInfo show only after
        // setFriend is called again.
        return false;
    }

}
