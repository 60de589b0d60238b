/*
 * Handles inflation of the splash view stub: it binds the inflated view, waits for its image to
 * finish loading, then hides the splash after a delay. The delay is the animated image's loop
 * duration, clamped to the range 1000–3000 ms. A static image or a missing controller gives 0,
 * which becomes 1000. Hiding the splash sets the stub to GONE, marks the main view model's
 * splash-gone property true and makes the image's drawable visible with a restart.
 */
package app.live.rx;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.obbetra.bora.base.widget.BaseDraweeView;
import com.obbetra.bora.ui.MainActivity;

import app.ui.binding.GuidedItemBinding;
import app.ui.common.MainViewModel;

public final class SplashInflateListener implements ViewStub.OnInflateListener {
  public final MainActivity activity;

  @Override
  public final void onInflate(ViewStub stub, View inflatedView) {
    GuidedItemBinding splashBinding = DataBindingUtil.bind(inflatedView);
    // A view without binding data yields null; in that case no listener is set, and this code
    // never hides the splash.
    if (splashBinding == null) return;
    
    splashBinding.imageView.setOnFinalImageSetListener(new BaseDraweeView.FinalImageSetListener() {
      @Override
      public void onFinalImageSet() {
        DraweeView kunaImage = splashBinding.imageView;
        DraweeController kunaController = kunaImage.getController();
        Animatable animationDrawable = kunaController == null ? null : kunaController.getAnimatable();
        AnimatedDrawable2 kunaAnim = null;
        if (animationDrawable instanceof AnimatedDrawable2) kunaAnim = (AnimatedDrawable2) animationDrawable;
        long duration = kunaAnim != null ? kunaAnim.getLoopDurationMs() : 0;
        Runnable hideTask = new Runnable() {
          @Override
          public final void run() {
            stub.setVisibility(View.GONE);
            MainViewModel viewModel = MainActivity.mainFrameViewModel(activity);
            viewModel.splashGoneProp.setValue(viewModel, MainViewModel.delegatedProperties[0], Boolean.TRUE);
            ImageView kunaImageView = splashBinding.imageView;
            kunaImageView.getDrawable().setVisible(true, true);
          }
        };
        // keep the splash visible for 1 to 3 seconds
        if (duration < 1000) duration = 1000;
        else if (duration > 3000) duration = 3000;
        // Posting on the root layout runs the hide task on the UI thread after the clamped delay;
        // for example, a 4500 ms loop is cut to 3000 ms.
        MainActivity.bindingOf(activity).rootLayout.postDelayed(hideTask, duration);
      }
    });
  }

  public SplashInflateListener(MainActivity activity) {
    this.activity = activity;
  }
}
