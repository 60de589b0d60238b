/*
 * Abstract binding for one team invitation candidate row: an avatar, a name, and a TextView acting
 * as the action button inside a ConstraintLayout, filled from a TeamInvitationCandidateInfo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfo;

/**
 * Keeps the action button, avatar, root and name views. candidateInfo stays null until setCandidateInfo
 * is called.
 */
public abstract class TeamInvitationBinding extends ViewDataBinding {
  public final TextView actionButton;
  public final SimpleDraweeView avatarView;
  public final ConstraintLayout rootLayout;
  public final TextView nameView;
  public TeamInvitationCandidateInfo candidateInfo;

  public TeamInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, SimpleDraweeView avatarView, ConstraintLayout rootLayout,
      TextView nameView) {
    // All four view references are final and set once here, so they stay fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.rootLayout = rootLayout;
    this.nameView = nameView;
  }

  public abstract void setCandidateInfo(TeamInvitationCandidateInfo candidateInfo);
}
