/*
 * Handles IME actions in the room detail dialog. Kind 0 reacts to "next" by focusing the search
 * input, and kind 1 reacts to "done" by hiding the keyboard. Returning true marks the action as
 * handled. Any other action id returns false, so the system's default handling still applies.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.obbetra.bora.ui.main.RoomDetailDialogFragment;

public final class RoomDetailEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object owner;

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        boolean it;
        switch (this.kind) {
            case 0:
                RoomDetailDialogFragment roomDetailDialogFragment = (RoomDetailDialogFragment) this.owner;
                // IME action "next": move focus to the following field.
                if (i == 5) {
                    EditText editText = RoomDetailDialogFragment.getBindingOf(roomDetailDialogFragment).searchInput;
                    editText.requestFocus();
                    // Puts the cursor at the end of the existing text, for example at position 3
                    // for "abc".
                    editText.setSelection(editText.getText().length());
                    it = true;
                } else {
                    it = false;
                }
                return it;
            case 1:
                RoomDetailDialogFragment roomDetailDialogFragment2 = (RoomDetailDialogFragment) this.owner;
                // IME action "done".
                if (i == 6) {
                    RoomDetailDialogFragment.hideKeyboardOf(roomDetailDialogFragment2);
                    it = true;
                } else {
                    it = false;
                }
                return it;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }

    public RoomDetailEditorActionListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
