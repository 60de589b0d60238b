/*
 * RecyclerView item decoration that gives every item whose adapter position is not 0 negative
 * offsets of the stored sizes, so those items overlap the space around them. The item at position
 * 0 keeps its offsets unchanged.
 */
package app.ui.fullscreen;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Each set bit of bitMask zeroes one side: 1 left, 2 top, 4 right, 8 bottom. For example, left
     * 10, top 5 and mask 2 store left 10 and top 0.
     */
    public EdgeOffsetDecoration(int left2, int top2, int right2, int bottom2, int bitMask) {
        left2 = (bitMask & 1) != 0 ? 0 : left2;
        top2 = (bitMask & 2) != 0 ? 0 : top2;
        right2 = (bitMask & 4) != 0 ? 0 : right2;
        bottom2 = (bitMask & 8) != 0 ? 0 : bottom2;
        this.left = left2;
        this.top = top2;
        this.right = right2;
        this.bottom = bottom2;
    }

    /**
     * Only the left offset; the other sides are 0.
     */
    public EdgeOffsetDecoration(int left) {
        this(left, 0, 0, 0, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (outRect == null) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            throw null;
        } else if (state == null) {
            Intrinsics.checkNotNullParameter(state, "state");
            throw null;
        } else if (parent.getChildAdapterPosition(view) != 0) {
            // Negating the values turns spacing into overlap; a stored left of 8 lets the item
            // reach 8 pixels into the space on its left.
            outRect.set(-this.left, -this.top, -this.right, -this.bottom);
        }
    }
}
