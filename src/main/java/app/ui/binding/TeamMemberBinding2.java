/*
 * Declares the views of a team-member row (two text views, an avatar image and the root layout)
 * plus the teamMember variable, which a concrete subclass sets through setTeamMember.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamMemberInfo;

public abstract class TeamMemberBinding2 extends ViewDataBinding
{
	// views
	public final TextView roleText;
	public final SimpleDraweeView avatar;
	public final ConstraintLayout rootLayout;
	public final TextView nameText;

	// variables
	public TeamMemberInfo teamMember;

	/**
	 * nameText and roleText are both TextViews, so swapping their arguments compiles but binds the
	 * wrong views; keep the name, avatar, root, role order.
	 */
	public TeamMemberBinding2(final Object bindingComponent, final View root, final int localFieldCount,
	                          final TextView nameText, final SimpleDraweeView avatar, final ConstraintLayout rootLayout,
	                          final TextView roleText)
	{
		super(bindingComponent, root, localFieldCount);
		this.nameText = nameText;
		this.avatar = avatar;
		this.rootLayout = rootLayout;
		this.roleText = roleText;
	}

	public abstract void setTeamMember(final TeamMemberInfo teamMember);
}
