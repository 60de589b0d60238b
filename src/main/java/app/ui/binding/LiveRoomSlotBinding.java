/*
 * Holds the views of a live-room publisher slot and its three inputs: the slot info plus primitive
 * muted and speaking flags, each set through an abstract setter that a subclass implements. The
 * constructor keeps the avatar, logo, name, status icons, menu button and footer row, renaming
 * several parameters on the way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class LiveRoomSlotBinding extends ViewDataBinding {

  public LiveRoomSlotBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , ImageView StatusIcon
  , ImageView MutedIcon
  , Guideline AvatarGuide
  , ConstraintLayout RootLayout
  , ImageButton ActionButton
  , LinearLayout FrameLayout
  , Barrier Barrier
  , ProfileImageView AvatarView
  , SimpleDraweeView LogoView
  , TextView NameView) {
    super(_bindingComponent,_root, _localFieldCount);
    // StatusIcon is stored as speakingIcon, ActionButton as menuButton, and the LinearLayout
    // passed as FrameLayout as footerLayout; callers must use the field names.
    this.speakingIcon = StatusIcon;
    this.mutedIcon = MutedIcon;
    this.rootLayout = RootLayout;
    this.menuButton = ActionButton;
    this.footerLayout = FrameLayout;
    this.avatarView = AvatarView;
    this.logoView = LogoView;
    this.nameView = NameView;
  }
  public LiveRoomPublisherSlotInfo PublisherSlot;
  /**
   * Primitive flags, so both start as false until a setter runs.
   */
  public boolean Muted;
  public boolean Speaking;
  public abstract void setPublisherSlot(LiveRoomPublisherSlotInfo value);
  public abstract void setMuted(boolean value);
  public abstract void setSpeaking(boolean value);

  public final ImageView speakingIcon;

  public final ImageView mutedIcon;

  public final ConstraintLayout rootLayout;

  public final ImageButton menuButton;

  public final LinearLayout footerLayout;

  public final ProfileImageView avatarView;

  public final SimpleDraweeView logoView;

  public final TextView nameView;

}
