/*
 * Forwards a tap on a poll result row to the adapter's OnOptionClickListener, passing the option
 * that is at that row when the tap happens.
 */
package app.live.poll.ui;

import android.view.View;

import com.galtedor.bora.api.client.model.PollOptionInfo;

public final class OptionItemClickListener implements View.OnClickListener {
  public final PollOptionAdapter.ViewHolder viewHolder;
  public final PollOptionAdapter adapter;

  @Override
  public final void onClick(View it) {
    Integer position = this.viewHolder.getAdapterPosition();
    int index = position.intValue();
    // NO_POSITION (-1) means the holder has no current position, for example while it is being
    // removed; such taps are dropped rather than indexing the list.
    if(!(index != -1)) {
      position = null;
    }

    index = position != null?position.intValue():-1;
    if(position != null) {
      this.adapter.clickListener.onOptionClick((PollOptionInfo)this.adapter.getOptions().get(index));
    }

  }

  public OptionItemClickListener(PollOptionAdapter.ViewHolder viewHolder, PollOptionAdapter adapter) {
    this.viewHolder = viewHolder;
    this.adapter = adapter;
  }
}
