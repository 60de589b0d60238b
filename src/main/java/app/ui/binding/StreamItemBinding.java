/*
 * Abstract binding base with no variables or setters, for an item with a badge, an avatar, a
 * photo, name and time texts, and container and footer layouts. The constructor stores these views
 * in final fields after setting up ViewDataBinding, taking each view's role from its parameter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class StreamItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final TextView timeText;

  public StreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badge, SimpleDraweeView avatar, ConstraintLayout container, TextView nameText,
      ConstraintLayout footer, SimpleDraweeView photo, TextView timeText,
      View thumbnail) {
    // The superclass runs first with the component, root and observable slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.avatar = avatar;
    this.container = container;
    this.nameText = nameText;
    this.footer = footer;
    this.photo = photo;
    this.timeText = timeText;
  }
}
