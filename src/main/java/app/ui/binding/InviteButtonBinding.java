/*
 * Abstract binding base for an invite row with a confirm button, a profile image and a label. Two
 * variables drive it, the invite availability info and a boolean availability flag, each with its
 * own abstract setter for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class InviteButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ProfileImageView avatar;

  @NonNull
  public final TextView label;

  public FollowerInviteAvailabilityInfo invite;

  /**
   * A primitive, so it is false until subclass code sets it.
   */
  public boolean available;

  public InviteButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ProfileImageView avatar, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.avatar = avatar;
    this.label = label;
  }

  public abstract void setInvite(@Nullable FollowerInviteAvailabilityInfo invite);

  public abstract void setAvailable(boolean available);
}
