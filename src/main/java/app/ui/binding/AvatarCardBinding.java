/*
 * Gives code typed access to an avatar card's title, subtitle, level, badge, avatar and root views
 * and to a GuestItem model; a subclass passes the inflated views to the constructor, which stores
 * each in a final field, and implements setAvatarModel to push the model into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.slot.GuestItem;

public abstract class AvatarCardBinding extends ViewDataBinding {

  public AvatarCardBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , TextView TitleView
  , ConstraintLayout RootLayout
  , TextView SubtitleView
  , SimpleDraweeView AvatarView
  , TextView LevelView
  , TextView BadgeView) {
    super(_bindingComponent,_root, _localFieldCount);
    this.titleView = TitleView;
    this.rootLayout = RootLayout;
    this.subtitleView = SubtitleView;
    this.avatarView = AvatarView;
    this.levelView = LevelView;
    this.badgeView = BadgeView;
  }
  /**
   * Writing this field directly has no side effect; only setAvatarModel can react to a new model.
   */
  public GuestItem AvatarModel;
  public abstract void setAvatarModel(GuestItem value);

  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public final SimpleDraweeView avatarView;

  public final TextView levelView;

  public final TextView badgeView;

}
