/*
 * Click listener fixed to one list position that forwards each click, with that position and the
 * clicked view, to the supplied ClickAction.
 */
package app.ui.listener;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

	public final ClickAction action;
	public final int position;

	public ViewClickListener(ClickAction action, int position) {
		this.action = action;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		action.onPositionClick(position, view);
	}

	public interface ClickAction {
		void onPositionClick(int position, View view);
	}

}
