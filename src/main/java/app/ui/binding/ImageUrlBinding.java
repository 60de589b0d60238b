package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the close button of the full-screen image. The url variable is set through the subclass's
 * setUrl.
 */
public abstract class ImageUrlBinding extends ViewDataBinding {

  public ImageUrlBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , ImageView close) {
    super(_bindingComponent,_root, _localFieldCount);
    this.close = close;
  }
  public String url;
  public abstract void setUrl(String value);

  public final ImageView close;

}
