/*
 * Abstract data-binding base for a card layout. It holds final references to title, subtitle,
 * count, label, status and footer texts, close and action buttons, an icon, an animated thumbnail,
 * a divider and a container, each set once by the constructor. A subclass supplies setViewModel,
 * which takes a LiveRoomViewModel, and the public viewModel field holds the current value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.base.widget.AnimatingDraweeView;

import app.live.event.message.LiveRoomViewModel;

public abstract class CardInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AnimatingDraweeView thumbnail;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * Starts null; this class never writes it, so only subclass code assigns it.
   */
  public LiveRoomViewModel viewModel;

  public CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container,
      ImageButton closeButton, TextView subtitleText, View divider, TextView countText,
      TextView text, Button actionButton, TextView labelText, ImageView activeImage,
      ImageView iconImage, AnimatingDraweeView thumbnail, TextView guestText,
      TextView statusText, TextView footerText, ConstraintLayout wantsMeForm) {
    // The superclass gets the component, the root view and the count of observable slots first.
    // The view references are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.countText = countText;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.thumbnail = thumbnail;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable LiveRoomViewModel viewModel);
}
