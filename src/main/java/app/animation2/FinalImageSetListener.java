package app.animation2;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.obbetra.bora.base.widget.BaseDraweeView;

/**
 * Marks the final image as set on the target view and notifies the view's listener.
 *
 * @see BaseDraweeView
 */
public final class FinalImageSetListener extends BaseControllerListener<Object> {
  public final BaseDraweeView view;

  @Override
  public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
    // The flag is set before the listener runs, so the listener already sees the final image as
    // set.
    view.setFinalImageSet(true);
    BaseDraweeView.FinalImageSetListener listener = view.finalImageListener;
    if (listener != null) {
      listener.onFinalImageSet();
    }

  }

  public FinalImageSetListener(BaseDraweeView view) {
    this.view = view;
  }
}
