package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract binding for the dice view: the animated dice, its two face icons and the play button.
 * Subclasses implement the two setters, and position and enabled keep the last values passed to
 * them.
 */
public abstract class ImageOverlayBinding extends ViewDataBinding {

   public abstract void setPosition(int position);

   public abstract void setEnabled(boolean enabled);

   public final ImageButton playButton;
   public final ImageView leftIcon;
   public final SimpleDraweeView diceAnimation;
   public final ConstraintLayout diceContainer;
   public final ImageView rightIcon;
   public int position;
   public boolean enabled;

   public ImageOverlayBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              ConstraintLayout root,
                              SimpleDraweeView photo,
                              ImageView leftIcon,
                              ImageView rightIcon,
                              ImageButton closeButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.diceContainer = root;
      this.diceAnimation = photo;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      // Each view field is final and set only in this constructor, so the binding keeps the same
      // view references for its whole lifetime.
      this.playButton = closeButton;
   }
}
