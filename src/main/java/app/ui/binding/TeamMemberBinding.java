/*
 * Abstract data binding for a team member row: a name text, an icon image, a role text and an
 * avatar, with one TeamMemberInfo variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamMemberInfo;

public abstract class TeamMemberBinding extends ViewDataBinding {

    /**
     * Arguments are stored by position: editProfileBtn becomes iconView and isServiceMonster
     * becomes roleText.
     */
    public TeamMemberBinding(Object bindingComponent, View root, int localFieldCount, TextView userName, ImageView editProfileBtn, TextView isServiceMonster, SimpleDraweeView profileImage) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = userName;
        this.iconView = editProfileBtn;
        this.roleText = isServiceMonster;
        this.avatarView = profileImage;
    }

    public final TextView nameText;

    public final ImageView iconView;

    public final TextView roleText;

    public final SimpleDraweeView avatarView;

    public TeamMemberInfo teamMember;

    /**
     * A concrete subclass decides how the member fills the views; teamMember stays null until it
     * stores a value.
     */
    public abstract void setTeamMember(TeamMemberInfo teamMember);

}
