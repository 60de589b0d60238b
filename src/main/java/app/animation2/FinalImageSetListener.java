package app.animation2;

import android.graphics.drawable.Animatable;

import com.obbetra.bora.base.widget.BaseDraweeView;

/**
 * Marks the final image as set on the target view and notifies the view's listener.
 *
 * @see BaseDraweeView
 */
public final class FinalImageSetListener extends j.g.m0.d.e {
  public final BaseDraweeView view;

  @Override
  public void b(String id, Object imageInfo, Animatable anim) {
    // The flag is set before the listener runs, so the listener already sees the final image as
    // set.
    view.setFinalImageSet$app_release(true);
    BaseDraweeView.FinalImageSetListener listener = view.finalImageListener;
    if (listener != null) {
      listener.onFinalImageSet();
    }

  }

  public FinalImageSetListener(BaseDraweeView view) {
    this.view = view;
  }
}
