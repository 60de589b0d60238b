/*
 * Gives RecyclerView children a gap for a divider and paints the divider into that gap.
 * getItemOffsets reserves the space after each child and onDraw fills the same space. Both ask the
 * subclass's shouldDrawDivider, so a gap always gets a divider and a skipped child gets neither.
 * The drawable is read once in the constructor and shared by every child.
 */
package app.animation2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider after each child for which shouldDrawDivider holds: below it for
 * orientation 1 (vertical), to its right for 0 (horizontal).
 */
public abstract class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int orientation;

    public DividerDecoration(Context context, int orientation) {
        // The array holds a single attribute, so index 0 reads listDivider; the drawable is null
        // when the theme defines none.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
        this.orientation = orientation;
    }

    public abstract boolean shouldDrawDivider(View view, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A null divider or a skipped child gets no space, matching the children onDraw skips.
        if (divider == null || !shouldDrawDivider(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == 1) {
            // A 2px-high divider adds 2px below the child and nothing on the other sides.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!shouldDrawDivider(child, parent)) {
                continue;
            }
            if (orientation == 1) {
                int top = child.getBottom();
                // Spans the parent's width inside its padding, starting at the child's bottom edge
                // where getItemOffsets left the gap.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                // Same for horizontal lists: starts at the child's right edge and spans the padded
                // height.
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
