/*
 * Measures the vertical axis for the snap math: start and end are the decorated top and bottom
 * edges widened by the view's margins, and sizes come from the layout manager's height and its top
 * and bottom padding.
 */
package app.ui.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalOrientationHelper extends OrientationHelper {
    @Override
    public int getDecoratedEnd(final View view) {
        // Child layout params must be RecyclerView.LayoutParams, or the cast throws
        // ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return this.layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public int getDecoratedMeasurement(final View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Full footprint, margins included: decorated height 200 with margins 4 and 4 gives 208.
        return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override
    public int getDecoratedStart(final View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The margin moves the start upward: decorated top 50 with top margin 4 gives 46.
        return this.layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override
    public int getContainerSize() {
        return this.layoutManager.getHeight();
    }

    @Override
    public int getStartPadding() {
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public int getTotalSpace() {
        // Usable height between the paddings: 1920 tall with 24 top and 24 bottom gives 1872.
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
    }

    public VerticalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }
}
