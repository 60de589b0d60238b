/*
 * Adds horizontal offsets to items in a horizontal list. The first and last items get the edge
 * spacing on their outer side, and each side between neighbours gets half the item spacing. With
 * edge 16 and item 10, the first item gets 16 and 5, middle items get 5 and 5, the last gets 5 and
 * 16, and every gap adds up to 10.
 */
package app.main.roomlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.RectFactory;

public final class RoomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int edgeSpacing;
    public final int itemSpacing;

    public RoomSpacingDecoration(int edgeSpacing, int itemSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int pos = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as those being removed, keep whatever offsets
        // the rect already held.
        if (pos == RecyclerView.NO_POSITION) return;
        final RecyclerView.Adapter adapter;
        if ((adapter = parent.getAdapter()) == null) return;

        final int count = adapter.getItemCount();

        // the first and last items get the edge spacing on their outer side
        if (pos == 0) {
            // The first and last cases have different start and end values, so they pass the
            // layout direction to RectFactory.
            outRect.set(
                    RectFactory.createRect(
                            edgeSpacing,
                            0,
                            count == 1 ? edgeSpacing : itemSpacing / 2,
                            0,
                            parent.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR
                    )
            );
        } else if (count > 0 && pos == count - 1) {
            outRect.set(
                    RectFactory.createRect(
                            itemSpacing / 2,
                            0,
                            edgeSpacing,
                            0,
                            parent.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR
                    )
            );
        } else {
            // Integer division rounds down: an item spacing of 9 gives 4 per side, so neighbours
            // end up 8 apart. This case is symmetric, so it needs no direction.
            final int spacing = itemSpacing / 2;
            outRect.set(
                    spacing,
                    0,
                    spacing,
                    0
            );
        }
    }
}
