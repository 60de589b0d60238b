/*
 * Abstract binding for a live room card with title, subtitle, badge and thumbnail views, filled
 * from a LiveRoomInfo variable. roomInfo starts null; subclasses implement setRoomInfo to apply
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomInfo;

public abstract class LiveRoomBinding extends ViewDataBinding {
  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView badgeView;
  public final SimpleDraweeView thumbnailView;
  public LiveRoomInfo roomInfo;

  public LiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView badgeView,
      SimpleDraweeView thumbnailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.badgeView = badgeView;
    this.thumbnailView = thumbnailView;
  }

  public abstract void setRoomInfo(LiveRoomInfo roomInfo);
}
