/*
 * Measures the horizontal axis for the snap math: start and end are the decorated left and right
 * edges widened by the view's margins, and sizes come from the layout manager's width and its left
 * and right padding.
 */
package app.ui.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalOrientationHelper extends OrientationHelper {
    @Override
    public int getDecoratedEnd(final View view) {
        // Child layout params must be RecyclerView.LayoutParams, or the cast throws
        // ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return this.layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public int getDecoratedMeasurement(final View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Full footprint, margins included: decorated width 300 with margins 8 and 8 gives 316.
        return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override
    public int getDecoratedStart(final View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The margin moves the start outward: decorated left 100 with left margin 8 gives 92.
        return this.layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public int getContainerSize() {
        return this.layoutManager.getWidth();
    }

    @Override
    public int getStartPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public int getTotalSpace() {
        // Usable width between the paddings: 1080 wide with 16 on each side gives 1048.
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
    }

    public HorizontalOrientationHelper(final RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

}
