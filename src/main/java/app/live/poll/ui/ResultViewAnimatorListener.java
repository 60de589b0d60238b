/*
 * Clears the loading flag on a PollResultView binding when its animation ends; Animator also calls
 * onAnimationEnd after a cancel, so a cancelled animation clears the flag too.
 */
package app.live.poll.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obbetra.bora.ui.playcenter.poll.PollResultView;

public final class ResultViewAnimatorListener extends AnimatorListenerAdapter {
  public final PollResultView view;

  @Override
  public void onAnimationEnd(Animator animator) {
    this.view.binding.setLoading(Boolean.FALSE);
  }

  public ResultViewAnimatorListener(PollResultView view) {
    super();
    this.view = view;
  }
}
