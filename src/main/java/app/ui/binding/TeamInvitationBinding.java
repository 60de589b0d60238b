package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfo;

/**
 * Keeps the name, avatar, root and status views. candidateInfo stays null until setCandidateInfo
 * is called.
 */
public abstract class TeamInvitationBinding extends ViewDataBinding {
  public final TextView nameView;
  public final SimpleDraweeView avatarView;
  public final ConstraintLayout rootLayout;
  public final TextView statusView;
  public TeamInvitationCandidateInfo candidateInfo;

  public TeamInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, SimpleDraweeView avatarView, ConstraintLayout rootLayout,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.rootLayout = rootLayout;
    this.statusView = statusView;
  }

  public abstract void setCandidateInfo(TeamInvitationCandidateInfo candidateInfo);
}
