/*
 * Abstract binding for a live room slot view: buttons, a name tag, an animating avatar, cover and
 * thumbnail images, a Lottie animation, a status icon and a progress bar. It also carries seven
 * variables covering the room, the slot, publisher and guest invitation info, and two flags. A
 * concrete subclass implements the seven setters; the fields here only hold current values and
 * start as null or false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.live.event.message.LiveRoomSlots;
import app.live.event.message.LiveRoomViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.base.widget.UserNameTag;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

public abstract class LiveRoomSlotBinding3 extends ViewDataBinding {
  /**
   * Views are stored by position, and several argument names differ from their fields. avatarView
   * takes animatingDraweeView, coverImage takes bg, muteButton takes away, and cameraButton takes
   * header2.
   */
  public LiveRoomSlotBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, UserNameTag userNameTag, AnimatingDraweeView animatingDraweeView, Space middleBaseline, SimpleDraweeView bg, ImageView clickStampImage, ImageButton away, LottieAnimationView waves, SimpleDraweeView photoView, ImageView header, ImageButton header2, ImageView loadingIcon, ProgressBar loadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.userNameTag = userNameTag;
    this.avatarView = animatingDraweeView;
    this.coverImage = bg;
    this.badgeImage = clickStampImage;
    this.muteButton = away;
    this.animationView = waves;
    this.thumbnailView = photoView;
    this.iconView = header;
    this.cameraButton = header2;
    this.statusIcon = loadingIcon;
    this.progressBar = loadingProgress;
  }

  /**
   * Assigning these variable fields directly does not go through the abstract setters.
   */
  public LiveRoomSlots roomGuestModel;

  public LiveRoomViewModel roomSlotModel;

  public EnterRoomInfo enterRoomInfo;

  /**
   * Both flags default to false until setSlotFlag or setRoomFlag runs.
   */
  public boolean slotFlag;

  public LiveRoomPublisherSlotInfo publisherSlotInfo;

  public LiveRoomGuestInvitationInfo guestInvitationInfo;

  public boolean roomFlag;

  public final ImageButton backButton;

  public final UserNameTag userNameTag;

  public final AnimatingDraweeView avatarView;

  public final SimpleDraweeView coverImage;

  public final ImageView badgeImage;

  public final ImageButton muteButton;

  /**
   * This class neither starts nor configures the animation.
   */
  public final LottieAnimationView animationView;

  public final SimpleDraweeView thumbnailView;

  public final ImageView iconView;

  public final ImageButton cameraButton;

  public final ImageView statusIcon;

  public final ProgressBar progressBar;

  public abstract void setEnterRoomInfo(@Nullable EnterRoomInfo enterRoomInfo);

  public abstract void setPublisherSlotInfo(@Nullable LiveRoomPublisherSlotInfo publisherSlotInfo);

  public abstract void setGuestInvitationInfo(@Nullable LiveRoomGuestInvitationInfo guestInvitationInfo);

  public abstract void setSlotFlag(boolean slotFlag);

  public abstract void setRoomSlotModel(@Nullable LiveRoomViewModel roomSlotModel);

  public abstract void setRoomFlag(boolean roomFlag);

  public abstract void setRoomGuestModel(@Nullable LiveRoomSlots roomGuestModel);
}
