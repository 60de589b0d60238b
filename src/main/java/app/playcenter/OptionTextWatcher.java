/*
 * Keeps the adapter's option list in step with a row's EditText. After each edit it writes the
 * text into the list at the holder's current adapter position and notifies the adapter.
 */
package app.playcenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class OptionTextWatcher implements TextWatcher {
    public final RouletteOptionAdapter.RouletteOptionViewHolder holder;
    public final RouletteOptionAdapter adapter;

    public OptionTextWatcher(RouletteOptionAdapter.RouletteOptionViewHolder holder, RouletteOptionAdapter adapter, ViewGroup parent) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Integer position = this.holder.getAdapterPosition();
        // -1 (RecyclerView.NO_POSITION) becomes null, so an edit on a holder without a position
        // changes nothing.
        position = position != -1 ? position : null;
        if (position != null) {
            int index = position.intValue();
            // A null Editable is stored as an empty string.
            String text = s != null ? s.toString() : "";
            // Only a differing text is written, so an unchanged text triggers no item change and
            // no notifyChangedAt call.
            if (!Intrinsics.areEqual(text, this.adapter.options.get(index))) {
                this.adapter.options.set(index, text);
                this.adapter.notifyItemChanged(index);
                this.adapter.notifyChangedAt(287);
            }
        }
    }
}
