/*
 * Abstract binding for one participant tile: mic, camera and hand icons, a name, an avatar and a
 * FrameLayout container. Four variables feed it: a selection flag, background and foreground
 * drawables, and the LiveRoomParticipantInfo. Subclasses implement the setters that apply these
 * values to the views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

public abstract class LiveRoomParticipantBinding extends ViewDataBinding {
  public final ImageView micView;
  public final TextView nameView;
  public final ImageView cameraView;
  public final ImageView handView;
  public final FrameLayout container;
  public final SimpleDraweeView avatarView;
  /**
   * selected is a primitive, so it starts false, while the drawables and participantInfo start
   * null.
   */
  public boolean selected;
  public Drawable background;
  public Drawable foreground;
  public LiveRoomParticipantInfo participantInfo;

  public LiveRoomParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView micView, TextView nameView, ImageView cameraView, ImageView handView,
      FrameLayout container, SimpleDraweeView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micView = micView;
    this.nameView = nameView;
    this.cameraView = cameraView;
    this.handView = handView;
    this.container = container;
    this.avatarView = avatarView;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setBackground(Drawable background);

  public abstract void setForeground(Drawable foreground);

  public abstract void setParticipantInfo(LiveRoomParticipantInfo participantInfo);
}
