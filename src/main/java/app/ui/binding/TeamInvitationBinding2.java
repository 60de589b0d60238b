/*
 * Holds the views of a team invitation card (accept and decline buttons, name, message and time
 * text, a profile avatar, a logo and the root) and one TeamInvitationInfo input that a subclass
 * applies through setInvitation. The constructor stores each view in a final field in parameter
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamInvitationInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class TeamInvitationBinding2 extends ViewDataBinding {

  public TeamInvitationBinding2(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , Button AcceptButton
  , TextView NameView
  , ProfileImageView AvatarView
  , Button DeclineButton
  , ConstraintLayout RootLayout
  , TextView MessageView
  , SimpleDraweeView LogoView
  , TextView TimeView) {
    super(_bindingComponent,_root, _localFieldCount);
    // Several parameters share a type (two Buttons, three TextViews), so a caller that swaps
    // arguments still compiles but binds the wrong views.
    this.acceptButton = AcceptButton;
    this.nameView = NameView;
    this.avatarView = AvatarView;
    this.declineButton = DeclineButton;
    this.rootLayout = RootLayout;
    this.messageView = MessageView;
    this.logoView = LogoView;
    this.timeView = TimeView;
  }
  public TeamInvitationInfo Invitation;
  public abstract void setInvitation(TeamInvitationInfo value);

  public final Button acceptButton;

  public final TextView nameView;

  public final ProfileImageView avatarView;

  public final Button declineButton;

  public final ConstraintLayout rootLayout;

  public final TextView messageView;

  public final SimpleDraweeView logoView;

  public final TextView timeView;

}
