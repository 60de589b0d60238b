/*
 * Keeps PollOptionEditAdapter's option strings in step with what the user types: after each edit
 * the text is written into the options list at the holder's current position, and that row is
 * notified.
 */
package app.live.poll.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class OptionTextWatcher implements TextWatcher {
  public final PollOptionEditAdapter.ViewHolder viewHolder;
  public final PollOptionEditAdapter adapter;

  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  public void afterTextChanged(Editable editable) {
    Integer position = this.viewHolder.getAdapterPosition();
    int index = position.intValue();
    if(!(index != -1)) {
      position = null;
    }

    index = position != null?position.intValue():-1;
    if(position != null) {
      String newText;
      label24: {
        // A null editable, or one whose text is null, is stored as an empty string.
        if(editable != null) {
          newText = editable.toString();
          if(newText != null) {
            break label24;
          }
        }

        newText = "";
      }

      // Comparing first means that text already matching the stored option, such as text put back
      // by a rebind, causes no write and no notifications.
      if(!kotlin.jvm.internal.Intrinsics.areEqual(newText, this.adapter.options.get(index))) {
        this.adapter.options.set(index, newText);
        this.adapter.notifyItemChanged(index);
        this.adapter.notifyChangedAt(287);
      }
    }

  }

  public OptionTextWatcher(PollOptionEditAdapter.ViewHolder viewHolder, PollOptionEditAdapter adapter) {
    this.viewHolder = viewHolder;
    this.adapter = adapter;
  }
}
