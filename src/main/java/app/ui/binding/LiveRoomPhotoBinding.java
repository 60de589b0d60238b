/*
 * Abstract binding for three drawee photos with a count text, a name text and an icon. It is
 * backed by a GiftPlayInfo variable that a subclass sets through setRoomPhotoModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.live.event.message.GiftPlayInfo;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LiveRoomPhotoBinding extends ViewDataBinding {
  /**
   * Mapping is by position: firstPhoto takes division, secondPhoto takes background, thirdPhoto
   * takes viewerCard, and iconView takes divider.
   */
  public LiveRoomPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView division, SimpleDraweeView background, SimpleDraweeView viewerCard, TextView extraText, TextView extraText2, ImageView divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPhoto = division;
    this.secondPhoto = background;
    this.thirdPhoto = viewerCard;
    this.countText = extraText;
    this.nameText = extraText2;
    this.iconView = divider;
  }

  /**
   * Null until setRoomPhotoModel runs.
   */
  public GiftPlayInfo roomPhotoModel;

  public final SimpleDraweeView firstPhoto;

  public final SimpleDraweeView secondPhoto;

  public final SimpleDraweeView thirdPhoto;

  public final TextView countText;

  public final TextView nameText;

  public final ImageView iconView;

  public abstract void setRoomPhotoModel(@Nullable GiftPlayInfo roomPhotoModel);
}
