/*
 * Abstract binding base for a live-room card: a thumbnail, title, second title, subtitle, label,
 * count, time and viewer texts, a badge and six avatar image views, all bound to one LiveRoomInfo
 * variable. The constructor stores these views in final fields. Subclasses implement setLiveRoom.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomInfo;

public abstract class LiveRoomCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final SimpleDraweeView thumbnail;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badge;

  /**
   * avatar1 to avatar6 are separate fields, so code that fills them by position must address each
   * one by name.
   */
  @NonNull
  public final SimpleDraweeView avatar1;

  @NonNull
  public final SimpleDraweeView avatar2;

  @NonNull
  public final SimpleDraweeView avatar3;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SimpleDraweeView avatar4;

  @NonNull
  public final SimpleDraweeView avatar5;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView label;

  @NonNull
  public final SimpleDraweeView avatar6;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView viewersText;

  /**
   * Null until subclass code assigns it; this class never writes it.
   */
  public LiveRoomInfo liveRoom;

  public LiveRoomCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout avatars, SimpleDraweeView thumbnail, TextView subtitleText,
      ImageView badge, SimpleDraweeView avatar1, SimpleDraweeView avatar2,
      SimpleDraweeView avatar3, Guideline barrier, TextView countText, SimpleDraweeView avatar4,
      Guideline half, SimpleDraweeView avatar5, TextView secondTitleText, TextView label,
      SimpleDraweeView avatar6, TextView timeText, TextView viewersText) {
    // The component, root and observable slot count go to ViewDataBinding first. The view
    // references are stored afterwards and, being final, are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.badge = badge;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.countText = countText;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.secondTitleText = secondTitleText;
    this.label = label;
    this.avatar6 = avatar6;
    this.timeText = timeText;
    this.viewersText = viewersText;
  }

  public abstract void setLiveRoom(@Nullable LiveRoomInfo liveRoom);
}
