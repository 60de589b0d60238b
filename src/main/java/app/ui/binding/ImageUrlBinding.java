package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a single ImageView. The Url variable is set through the subclass's setUrl.
 */
public abstract class ImageUrlBinding extends ViewDataBinding {

  public ImageUrlBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , ImageView ImageView) {
    super(_bindingComponent,_root, _localFieldCount);
    this.imageView = ImageView;
  }
  public String Url;
  public abstract void setUrl(String value);

  public final ImageView imageView;

}
