/*
 * Abstract binding for a row with left and right icons and an avatar. It is bound to a
 * LiveRoomParticipant and a boxed Boolean checked flag, which may be null. The setters are left to
 * a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.live.event.message.LiveRoomParticipant;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ImageBinding extends ViewDataBinding {
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final SimpleDraweeView avatarView;
  public LiveRoomParticipant item;
  public Boolean checked;

  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, SimpleDraweeView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.avatarView = avatarView;
  }

  public abstract void setItem(LiveRoomParticipant item);

  public abstract void setChecked(Boolean checked);
}
