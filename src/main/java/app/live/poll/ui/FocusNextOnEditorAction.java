package app.live.poll.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class FocusNextOnEditorAction implements TextView.OnEditorActionListener {
  public static final FocusNextOnEditorAction INSTANCE = new FocusNextOnEditorAction();

  // Moves focus to the next field below, if there is one.
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // 130 is View.FOCUS_DOWN.
    View next = view.focusSearch(130);
    if(next != null) {
      next.requestFocus();
      return true;
    }

    // Returning false leaves the action to the default editor handling.
    return false;
  }
}
