/*
 * Keeps the chat send button's enabled state in step with the emitted chat input text of a
 * LiveRoomFragment.
 */
package app.live.room;

import android.widget.Button;

import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class SendButtonEnabler implements Consumer {
   public final LiveRoomFragment fragment;

   public SendButtonEnabler(LiveRoomFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(Object value) {
      CharSequence text = (CharSequence)value;
      Button sendButton = LiveRoomFragment.getBinding(this.fragment).sendChatButton;
      Boolean enabled;
      // The button is disabled whenever StringsKt.isBlank(text) is true, and re-evaluated on each text
      // emission.
      if (!kotlin.text.StringsKt.isBlank(text)) {
         enabled = true;
      } else {
         enabled = false;
      }

      // Example: "   " disables the button, while " hi " enables it.
      sendButton.setEnabled(enabled);
   }
}
