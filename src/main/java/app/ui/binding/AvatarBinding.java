/*
 * Abstract binding for a single avatar image view. avatarUrl holds the URL for a concrete subclass
 * to apply through setAvatarUrl.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarBinding extends ViewDataBinding {
  public final SimpleDraweeView avatarView;
  public String avatarUrl;

  public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }

  public abstract void setAvatarUrl(String avatarUrl);
}
