/*
 * Declares the views of a live-room participant row (action button, status text, avatar and root)
 * and three inputs: participant info, muted and speaking. Each input has an abstract setter that a
 * subclass implements to refresh the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class LiveRoomParticipantBinding4 extends ViewDataBinding {

  public LiveRoomParticipantBinding4(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , Button ActionButton
  , TextView StatusView
  , ProfileImageView AvatarView
  , ConstraintLayout RootLayout) {
    super(_bindingComponent,_root, _localFieldCount);
    this.actionButton = ActionButton;
    this.statusView = StatusView;
    this.avatarView = AvatarView;
    this.rootLayout = RootLayout;
  }
  public LiveRoomParticipantInfo ParticipantInfo;
  /**
   * Muted and Speaking are boxed Booleans, so both start out null rather than false.
   */
  public Boolean Muted;
  public Boolean Speaking;

  public final Button actionButton;

  public final TextView statusView;

  public final ProfileImageView avatarView;

  public final ConstraintLayout rootLayout;

  /**
   * These setters are the only way to change an input so that the row can rebind; the fields above
   * are only storage.
   */
  public abstract void setParticipantInfo(LiveRoomParticipantInfo value);
  public abstract void setMuted(Boolean value);
  public abstract void setSpeaking(Boolean value);

}
