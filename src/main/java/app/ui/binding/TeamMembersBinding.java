/*
 * Holds five team-member avatar views for data binding, with a public members list of
 * TeamMemberInfo entries. No setter is declared here, so the list is set by direct assignment or
 * by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamMemberInfo;

import java.util.List;

public abstract class TeamMembersBinding extends ViewDataBinding {

    /**
     * There are five fixed slots, avatar1 to avatar5, whatever the size of members.
     */
    public final SimpleDraweeView avatar1;
    public final SimpleDraweeView avatar2;
    public final SimpleDraweeView avatar3;
    public final SimpleDraweeView avatar4;
    public final SimpleDraweeView avatar5;
    public List<TeamMemberInfo> members;

    /**
     * Forwards to ViewDataBinding and keeps the five avatar views.
     */
    public TeamMembersBinding(Object source, View root, int localFieldCount, ImageView ownerBadge, SimpleDraweeView avatar1, SimpleDraweeView avatar2, SimpleDraweeView avatar3, SimpleDraweeView avatar4, SimpleDraweeView avatar5) {
        super(source, root, localFieldCount);
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
    }
}
