/*
 * Lets the keyboard's send action submit a chat message by clicking the send button, so both paths
 * go through one send handler.
 */
package app.live.room;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import kotlin.text.StringsKt;

public final class ChatEditorActionListener implements TextView.OnEditorActionListener {
    public final LiveRoomFragment fragment;

    public ChatEditorActionListener(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        // 4 is EditorInfo.IME_ACTION_SEND
        if (actionId == 4) {
            EditText it = LiveRoomFragment.getBinding(this.fragment).chatEditText;
            Editable text = it.getText();
            // A blank message causes no click, but the send action still returns true, so the
            // keyboard event is consumed either way. Other actions return false and get default
            // handling.
            if (!StringsKt.isBlank(text)) {
                LiveRoomFragment.getBinding(this.fragment).chatSendButton.performClick();
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
