/*
 * Draws page dots for a RecyclerView. setRecyclerView adds a scroll listener that derives
 * currentPage from the scroll offset and redraws. setPageColumn sets items per page. onDraw counts
 * pages from the adapter on each draw and centres the dots. currentPage, pageColumn and
 * recyclerView are the state shared between the listener and onDraw.
 */
package com.obbetra.bora.base.widget.recyclerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of dots, one per page of a horizontal RecyclerView whose pages are pageColumn items wide;
 * the dot of currentPage is filled white, the others grey. The page follows the list's scrolling.
 */
public class CirclePageIndicator extends View {
    public RecyclerView recyclerView;
    public int currentPage;
    public int pageColumn = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp; at density 2 the radius is 6 px and the gap 12 px.
        radius = 3f * density;
        gap = 6f * density;
    }

    public final void setRecyclerView(RecyclerView view) {
        recyclerView = view;
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int width = rv.getWidth();
                // A list not yet laid out has width 0, which would divide by zero below.
                if (width == 0) {
                    return;
                }
                // The page is the offset in list widths, rounded; offset 1500 at width 1000 gives
                // 1.5, rounded to page 2.
                int page = Math.round((float) rv.computeHorizontalScrollOffset() / width);
                if (page != currentPage) {
                    currentPage = page;
                    invalidate();
                }
            }
        });
        invalidate();
    }

    public final void setPageColumn(int column) {
        // Zero or negative columns become 1, keeping pageCount's division valid.
        pageColumn = Math.max(column, 1);
        invalidate();
    }

    private int pageCount() {
        RecyclerView.Adapter<?> adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        int items = adapter != null ? adapter.getItemCount() : 0;
        // Ceiling division: 7 items at 3 per page give (7 + 2) / 3 = 3 pages; with no list or
        // adapter the count is 0.
        return (items + pageColumn - 1) / pageColumn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pages = pageCount();
        // With fewer than two pages no dots are drawn.
        if (pages < 2) {
            return;
        }
        // The row spans every diameter plus the gaps between; 3 pages at radius 6 and gap 12 span
        // 36 + 24 = 60.
        float total = pages * radius * 2 + (pages - 1) * gap;
        // x starts at the first dot's centre, so the row sits centred in the view.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pages; i++) {
            paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
