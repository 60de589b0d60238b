/*
 * Abstract single-axis measurement over a layout manager, letting GridSnapHelper write its snap
 * math once. Subclasses map start, end, size, padding, container size and usable space onto one
 * axis.
 */
package app.ui.snap;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    /**
     * Identity of this layout manager is what GridSnapHelper checks to decide whether a cached
     * helper can be reused.
     */
    public final RecyclerView.LayoutManager layoutManager;

    public abstract int getContainerSize();

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getStartPadding();

    public abstract int getTotalSpace();

    // The second parameter is unused; subclasses pass null.
    public OrientationHelper(RecyclerView.LayoutManager layoutManager, HorizontalOrientationHelper marker) {
        new Rect();
        this.layoutManager = layoutManager;
    }

}
