/*
 * Toggles keyword selection for a clicked row. Clicking a different keyword selects it, and
 * clicking the selected keyword clears the selection. The previously selected row is then found by
 * keyword id and rebound, followed by the clicked row, so both show the new state.
 */
package app.live.room;

import android.view.View;

import com.galtedor.bora.api.client.model.LocalizedKeyword;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordClickListener implements View.OnClickListener {
    public final KeywordAdapter.KeywordViewHolder holder;
    public final KeywordAdapter adapter;

    @Override
    public final void onClick(View view) {
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is not bound
        // to a row. Such clicks are ignored by the null check below.
        Integer position = holder.getAdapterPosition();
        int adapterPosition = position.intValue();
        boolean valid;
        if (adapterPosition != -1) {
            valid = true;
        } else {
            valid = false;
        }

        position = valid ? position : null;
        if (position != null) {
            int clickedPosition = position.intValue();
            KeywordAdapter currentAdapter = this.adapter;
            LocalizedKeyword previous = currentAdapter.selectedKeyword;
            LocalizedKeyword clicked = currentAdapter.keywords.get(clickedPosition);
            KeywordAdapter target = this.adapter;
            // Clicking the selected keyword again clears the selection
            LocalizedKeyword newSelection = null;
            if (!Intrinsics.areEqual(clicked, previous)) {
                newSelection = clicked;
            }

            // The adapter's notifyChangedAt is called only when the selected keyword actually
            // changes.
            if (!Intrinsics.areEqual(target.selectedKeyword, newSelection)) {
                target.selectedKeyword = newSelection;
                target.notifyChangedAt(226);
            }

            if (previous != null) {
                // The previous keyword's index is not stored, so the list is searched by keyword
                // id. The loop ends with the first matching index, or -1 when no keyword matches.
                Iterator<LocalizedKeyword> iterator = this.adapter.keywords.iterator();

                int index = 0;
                while(true) {
                    if (iterator.hasNext()) {
                        if (!Intrinsics.areEqual(iterator.next().getKeywordId(), previous.getKeywordId())) {
                            index++;
                            continue;
                        }
                    } else {
                        index = -1;
                    }
                    break;
                }

                if (index != -1) {
                    this.adapter.notifyItemChanged(index);
                }
            }

            // The clicked row is always rebound. Example: with keywords A, B, C and A selected,
            // clicking B selects B and notifies index 0 and then 1. Clicking B again clears the
            // selection and notifies index 1 twice.
            this.adapter.notifyItemChanged(clickedPosition);
        }

    }

    public KeywordClickListener(KeywordAdapter.KeywordViewHolder holder, KeywordAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
