/*
 * Abstract binding for a live room card showing a thumbnail, a badge, a title, the host avatar and
 * name, and a viewer count. It has one LiveRoomInfo variable that a subclass sets through
 * setRoomInfo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomInfo;

public abstract class LiveRoomInfoBinding extends ViewDataBinding {
  /**
   * Fields are assigned by position, not by argument name. For example, titleText takes
   * contentDescription and viewerCountText takes button.
   */
  public LiveRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView coverImage, TextView extraText, ImageView image, TextView contentDescription, SimpleDraweeView image2, TextView button, TextView extraText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = coverImage;
    this.liveBadge = image;
    this.titleText = contentDescription;
    this.hostAvatar = image2;
    this.viewerCountText = button;
    this.hostNameText = extraText2;
  }

  /**
   * Null until setRoomInfo runs.
   */
  public LiveRoomInfo roomInfo;

  public final SimpleDraweeView thumbnail;

  public final ImageView liveBadge;

  public final TextView titleText;

  public final SimpleDraweeView hostAvatar;

  public final TextView viewerCountText;

  public final TextView hostNameText;

  public abstract void setRoomInfo(@Nullable LiveRoomInfo roomInfo);
}
