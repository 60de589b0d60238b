/*
 * RecyclerView decoration that gives grid items horizontal spacing split by column, a top margin
 * on the first row and a bottom margin on rows other than the one computed as last. It acts only
 * when the layout manager is a GridLayoutManager and the child has grid layout params; otherwise
 * outRect is left unchanged.
 */
package app.playcenter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DisplayKt;
import app.data.RectFactory;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;

    public GridSpacingItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager currentManager = parent.getLayoutManager();
        if (!(currentManager instanceof GridLayoutManager)) {
            currentManager = null;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) currentManager;
        if (layoutManager != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (!(lp instanceof GridLayoutManager.LayoutParams)) {
                lp = null;
            }
            GridLayoutManager.LayoutParams gridParams = (GridLayoutManager.LayoutParams) lp;
            if (gridParams != null) {
                int spanCount = layoutManager.getSpanCount();
                int spanIndex = gridParams.getSpanIndex();
                boolean first = itemPosition / spanCount == 0;
                // Integer division gives the last row index: with 6 items and 3 spans it is 6/3-1
                // = 1, so positions 3 to 5 get no bottom margin.
                int lastLineStartIndex = (layoutManager.getItemCount() / spanCount) - 1;
                boolean last = itemPosition / spanCount == lastLineStartIndex;
                // The field acts as the total spacing split across columns. With a field of 12 and
                // 3 spans, column 0 gets start 0 and end 8, column 1 gets 4 and 4, and column 2
                // gets 8 and 0.
                int start = (this.spanCount * spanIndex) / spanCount;
                int end = this.spanCount - (((spanIndex + 1) * this.spanCount) / spanCount);
                // The last argument is true when the parent's layout direction is 0,
                // left-to-right.
                Rect rect = RectFactory.createRect(start, first ? DisplayKt.dpToPx(10) : 0, end, last ? 0 : DisplayKt.dpToPx(20), parent.getLayoutDirection() == 0);
                outRect.set(rect);
            }
        }
    }
}
