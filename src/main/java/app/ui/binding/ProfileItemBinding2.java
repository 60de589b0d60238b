/*
 * Abstract binding base for a row with a name text and a profile image, bound to an
 * EntranceEffectPlayInfo variable that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.base.widget.ProfileImageView;

import app.live.event.message.EntranceEffectPlayInfo;

public abstract class ProfileItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProfileImageView avatar;

  /**
   * Null until subclass code assigns it.
   */
  public EntranceEffectPlayInfo viewModel;

  public ProfileItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ProfileImageView avatar, TextView verifiedHashtag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatar = avatar;
  }

  public abstract void setViewModel(@Nullable EntranceEffectPlayInfo viewModel);
}
