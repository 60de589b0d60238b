/*
 * Abstract binding base for a list item showing a thumbnail inside a frame, a badge image and
 * title and subtitle texts, bound to a RecommendedFollowerItem. The constructor stores each view
 * once. Subclasses implement setViewModel, and viewModel holds the current item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.base.widget.BaseDraweeView;

import app.follow.RecommendedFollowerItem;

public abstract class DraweeThumbBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BaseDraweeView thumbnail;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Null until subclass code assigns it.
   */
  public RecommendedFollowerItem viewModel;

  public DraweeThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, BaseDraweeView thumbnail, FrameLayout frame,
      ImageView badgeImage) {
    // The superclass gets the component, root and observable slot count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.frame = frame;
    this.badgeImage = badgeImage;
  }

  public abstract void setViewModel(@Nullable RecommendedFollowerItem viewModel);
}
