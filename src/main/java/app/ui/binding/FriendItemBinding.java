/*
 * Abstract binding for a friend row. It holds an action button, a name text view and a profile
 * avatar, plus the FriendInfo variable that a subclass's setFriend stores and binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class FriendItemBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    public final ProfileImageView avatarView;
    /**
     * The friend currently bound; written by the subclass setter.
     */
    public FriendInfo friend;
    public final TextView nameView;

    public abstract void setFriend(FriendInfo FriendInfo);

    public FriendItemBinding(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton, TextView nameView, ProfileImageView avatarView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.nameView = nameView;
        this.avatarView = avatarView;
    }
}
