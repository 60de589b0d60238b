/*
 * Abstract binding base for a form with a photo, a badge image, two length-checked text inputs, an
 * action button and an included title layout, bound to a UserProfileState. The constructor stores
 * the views and attaches the included layout's binding as a child. Subclasses implement
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.base.widget.LengthCheckableEditText;

import app.profile.premium.UserProfileState;

public abstract class ChatComposerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final LengthCheckableEditText nameInput;

  public final TitleLayoutBinding includedLayout;

  @NonNull
  public final LengthCheckableEditText secondInput;

  /**
   * Starts null; only subclass code assigns it.
   */
  public UserProfileState viewModel;

  public ChatComposerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, Guideline guideline, Button actionButton, ConstraintLayout container,
      SimpleDraweeView photo, LengthCheckableEditText nameInput, TitleLayoutBinding includedLayout,
      LengthCheckableEditText secondInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.actionButton = actionButton;
    this.container = container;
    this.photo = photo;
    this.nameInput = nameInput;
    this.includedLayout = includedLayout;
    // setContainedBinding links the included binding to this one, so its rebind requests and
    // pending bindings are handled through this parent binding.
    setContainedBinding(includedLayout);
    this.secondInput = secondInput;
  }

  public abstract void setViewModel(@Nullable UserProfileState viewModel);
}
