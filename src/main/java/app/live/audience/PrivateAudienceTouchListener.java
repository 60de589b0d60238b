/*
 * Touch listener that gives the private audience container pressed feedback by changing its alpha,
 * without consuming the touch.
 */
package app.live.audience;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obbetra.bora.ui.main.start.StartLiveFragment;

public final class PrivateAudienceTouchListener implements View.OnTouchListener {
	public final StartLiveFragment fragment;

	public PrivateAudienceTouchListener(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View p1, MotionEvent event) {
		// These are MotionEvent action codes: 0 (down) dims the container to half alpha, 1 (up)
		// and 3 (cancel) restore full alpha, and 2 (move) restores it once the container is no
		// longer pressed.
		switch(event.getAction()) {
			case 0:
                ViewGroup container = StartLiveFragment.getBinding(this.fragment).privateAudienceContainer;
                container.setAlpha(0.5F);
                break;
			case 1:
                case 3:
                    container = StartLiveFragment.getBinding(this.fragment).privateAudienceContainer;
                    container.setAlpha(1.0F);
                    break;
			case 2:
                container = StartLiveFragment.getBinding(this.fragment).privateAudienceContainer;
                if (!container.isPressed()) {
                    container = StartLiveFragment.getBinding(this.fragment).privateAudienceContainer;
                    container.setAlpha(1.0F);
                }
			default:
                break;
		}

		// Returning false leaves the event to the view's normal handling, so its own click
		// processing still runs.
		return false;
	}
}
