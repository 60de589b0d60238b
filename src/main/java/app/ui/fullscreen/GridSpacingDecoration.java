/*
 * Item decoration that spaces RecyclerView items for a grid or a linear layout manager. In a grid,
 * the side spacing and column gaps are split so that each column carries the same total horizontal
 * offset, and the first and last rows get the outer spacing. In a list, the first and last items
 * get the outer spacing at their ends and inner items get half the gap on each side. With any
 * other layout manager, outRect is left unchanged.
 */
package app.ui.fullscreen;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.RectFactory;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int gap;
    public final int outerSpacing;
    public final int sideSpacing;

    public GridSpacingDecoration(int outerSpacing, int sideSpacing, int gap) {
        this.outerSpacing = outerSpacing;
        this.sideSpacing = sideSpacing;
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Rect resultRect;
        int marginLeft;
        int marginRight;
        int marginTop;
        int marginBottom;
        if (outRect == null) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            throw null;
        } else if (state == null) {
            Intrinsics.checkNotNullParameter(state, "state");
            throw null;
        } else {
            int index = parent.getChildAdapterPosition(view);
            // When getChildAdapterPosition returns -1, outRect is left unchanged.
            if (index != -1) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                // Without an adapter there is no item count, so the method returns and leaves
                // outRect unchanged.
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(adapter, "parent.adapter ?: return");
                    int itemCount = adapter.getItemCount();
                    // Layout direction 0 is View.LAYOUT_DIRECTION_LTR. The flag is passed to
                    // RectFactory.createRect for the rects whose two sides differ; symmetric rects
                    // are built directly.
                    boolean isLeftToRight = parent.getLayoutDirection() == 0;
                    // GridLayoutManager extends LinearLayoutManager, so this check must come
                    // before the linear branch, or grids would be given list spacing.
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                        if (!(layoutManager instanceof GridLayoutManager)) {
                            layoutManager = null;
                        }
                        GridLayoutManager layoutManager2 = (GridLayoutManager) layoutManager;
                        if (layoutManager2 != null) {
                            int spanCount = layoutManager2.getSpanCount();
                            // availableWidth is each column's share of all side and gap spacing.
                            // With 3 spans, sideSpacing 16 and gap 8: (32 + 16) / 3 = 16. Column 0
                            // gets 16 and 0, column 1 gets 8 and 8, column 2 gets 0 and 16, so
                            // each pair of neighbouring columns is 8 apart.
                            int gapSum = spanCount > 1 ? (spanCount - 1) * this.gap : 0;
                            int availableWidth = ((this.sideSpacing * 2) + gapSum) / spanCount;
                            // The column is the index modulo spanCount, which matches the layout
                            // only when every item takes one span.
                            int columnNum = index % spanCount;
                            boolean isLeft = columnNum == 0;
                            boolean isRight = columnNum == spanCount - 1;
                            // First and last rows get the outer spacing, the others half of the gap
                            int firstEdge = index < spanCount ? this.outerSpacing : this.gap / 2;
                            // Finds the first index of the last row: 7 items in 3 spans gives 7 -
                            // 1 = 6, while 6 items gives 6 - 3 = 3.
                            int mod = itemCount % spanCount;
                            int lastRowStart = itemCount - (mod != 0 ? mod : spanCount);
                            int lastEdge = lastRowStart <= index ? this.outerSpacing : this.gap / 2;
                            // With one span, column 0 is both left and right, so it gets
                            // sideSpacing on both sides.
                            int startSide = isLeft ? this.sideSpacing : isRight ? availableWidth - this.sideSpacing : availableWidth / 2;
                            int endSide = isRight ? this.sideSpacing : isLeft ? availableWidth - this.sideSpacing : availableWidth / 2;
                            // When the orientation is 0 (HORIZONTAL), the row edges go left and right and the side spacing
                            // goes top and bottom. Otherwise it is the reverse.
                            if (layoutManager2.getOrientation() == 0) {
                                marginLeft = firstEdge;
                                marginRight = lastEdge;
                                marginTop = startSide;
                                marginBottom = endSide;
                            } else {
                                marginTop = firstEdge;
                                marginBottom = lastEdge;
                                marginLeft = startSide;
                                marginRight = endSide;
                            }
                            resultRect = RectFactory.createRect(marginLeft, marginTop, marginRight, marginBottom, isLeftToRight);
                            outRect.set(resultRect);
                            return;
                        }
                        return;
                    } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                        RecyclerView.LayoutManager layoutManager3 = parent.getLayoutManager();
                        if (!(layoutManager3 instanceof LinearLayoutManager)) {
                            layoutManager3 = null;
                        }
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager3;
                        int edgeHorizontal;
                        int edgeVertical;
                        int innerHorizontal;
                        int innerVertical;
                        // Orientation 0 is HORIZONTAL, which puts the outer spacing on the left
                        // and right and the side spacing on the top and bottom. Otherwise the two
                        // swap, and inner items get half the gap along the scroll axis.
                        if (linearLayoutManager != null && linearLayoutManager.getOrientation() == 0) {
                            edgeHorizontal = this.outerSpacing;
                            edgeVertical = this.sideSpacing;
                            innerHorizontal = this.gap / 2;
                            innerVertical = edgeVertical;
                        } else {
                            edgeVertical = this.outerSpacing;
                            edgeHorizontal = this.sideSpacing;
                            innerVertical = this.gap / 2;
                            innerHorizontal = edgeHorizontal;
                        }
                        // A single item gets the outer spacing at both ends; the last-item branch
                        // requires itemCount > 1 so it never handles this case.
                        if (index == 0 && itemCount == 1) {
                            outRect.set(new Rect(edgeHorizontal, edgeVertical, edgeHorizontal, edgeVertical));
                        } else if (index == 0) {
                            outRect.set(RectFactory.createRect(edgeHorizontal, edgeVertical, innerHorizontal, innerVertical, isLeftToRight));
                        } else if (itemCount > 1 && index == itemCount - 1) {
                            outRect.set(RectFactory.createRect(innerHorizontal, innerVertical, edgeHorizontal, edgeVertical, isLeftToRight));
                        } else {
                            // Half gaps on touching items add up to the gap, rounded down to even
                            // by integer division: gap 9 gives 4 + 4 = 8.
                            outRect.set(new Rect(innerHorizontal, innerVertical, innerHorizontal, innerVertical));
                        }
                    }
                }
            }
        }
    }
}
