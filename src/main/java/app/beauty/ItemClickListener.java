/*
 * Handles a tap on a beauty effect row by sending the tapped effect and a callback to the
 * adapter's listener. When the listener runs the callback, the item at the captured position is
 * read again. The adapter's selected then moves to it, and the previous and new rows are redrawn.
 */
package app.beauty;

import android.view.View;

import app.face.BeautyEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemClickListener implements View.OnClickListener {
    public final BeautyEffectAdapter.ViewHolder holder;
    public final BeautyEffectAdapter adapter;

    public ItemClickListener(BeautyEffectAdapter.ViewHolder holder, BeautyEffectAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Integer adapterPosition = holder.getAdapterPosition();
        // RecyclerView reports -1 (NO_POSITION) while the holder has been removed or a layout is
        // pending; such taps are dropped.
        if (adapterPosition == -1) {
            adapterPosition = null;
        }

        if (adapterPosition != null) {
            final int position = adapterPosition;
            this.adapter.listener.onEffectClick(this.adapter.items.get(position), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    BeautyEffect clicked = adapter.items.get(position);
                    // indexOf uses equals and returns the first match, so if there are duplicates
                    // the first equal entry is the one redrawn.
                    Integer index = adapter.items.indexOf(clicked);
                    if (index < 0) {
                        index = null;
                    }

                    if (index != null) {
                        int newIndex = index;
                        BeautyEffect previous = adapter.selected;
                        // Tapping the effect that is already selected leaves the state alone and
                        // redraws nothing.
                        if (previous != clicked) {
                            adapter.selected = clicked;
                            adapter.notifyItemChanged(adapter.items.indexOf(previous));
                            adapter.notifyItemChanged(newIndex);
                        }
                    }

                    return Unit.INSTANCE;
                }
            });
        }

    }
}
