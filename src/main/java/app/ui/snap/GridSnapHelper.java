/*
 * Snaps a RecyclerView grid page by page, where a page is rows times columns adapter positions. On
 * a fling, findTargetSnapPosition picks a page boundary from the leading child and the velocity
 * sign, and createScroller builds a short smooth scroll toward it. When that scroller reaches the
 * target view, calculateDistanceToFinalSnap turns it into x and y distances. When scrolling
 * settles, the SnapHelper base class asks findSnapView for the child nearest the center and runs
 * the same distance math on it. Per-axis OrientationHelper instances are cached in fields and
 * rebuilt when the layout manager changes.
 */
package app.ui.snap;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class GridSnapHelper extends SnapHelper {
    /**
     * Mutable settings holder whose rows and columns start at 1; GridSnapHelper reads them once in
     * its constructor, so later edits do not affect an existing helper.
     */
    public static final class GridSnapConfig {
        public final RecyclerView recyclerView;
        public int columns;
        public int rows;

        public GridSnapConfig(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            rows = 1;
            columns = 1;
        }
    }

    public final int rows;
    public final int columns;
    /**
     * Adapter positions per page, such as 2 rows by 3 columns giving 6; findTargetSnapPosition and
     * calculateScrollDistance divide by it.
     */
    public final int pageSize;

    public final RecyclerView recyclerView;
    /**
     * Cached per-axis helpers, null until first requested through getVerticalHelper or
     * getHorizontalHelper.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    public GridSnapHelper(final GridSnapConfig config, DefaultConstructorMarker marker) {
        super();
        this.rows = config.rows;
        this.columns = config.columns;
        RecyclerView rv = config.recyclerView;
        this.recyclerView = rv;
        this.pageSize = rows * columns;
        // Attaching here is what makes the base class route fling and settle callbacks to this
        // helper; attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has a fling listener.
        attachToRecyclerView(rv);
    }

    @NotNull
    @Override
    public int[] calculateDistanceToFinalSnap(@NotNull final RecyclerView.LayoutManager layoutManager, @NotNull final View targetView) {
        int[] out = new int[2];
        // An axis gets a distance only if the layout manager scrolls along it, so a vertical grid
        // yields {0, dy}.
        out[0] = layoutManager.canScrollHorizontally() ? calculateScrollDistance(layoutManager, targetView, getHorizontalHelper(layoutManager)) : 0;
        out[1] = layoutManager.canScrollVertically() ? calculateScrollDistance(layoutManager, targetView, getVerticalHelper(layoutManager)) : 0;
        return out;
    }

    @Nullable
    @Override
    public RecyclerView.SmoothScroller createScroller(@NotNull final RecyclerView.LayoutManager layoutManager) {
        // Without a ScrollVectorProvider no direction can be computed, so null is returned and the
        // base class lets the fling run without snapping.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public float calculateSpeedPerPixel(@NotNull final DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: at 480 dpi this is about 0.21, so 1000 px would take
                    // about 208 ms before the cap below.
                    return 100f / displayMetrics.densityDpi;
                }

                @Override
                public int calculateTimeForScrolling(final int dx) {
                    // Caps the scrolling time at 100 ms whatever the distance, which also bounds
                    // the deceleration time derived from it in onTargetFound.
                    return Math.min(100, super.calculateTimeForScrolling(dx));
                }

                @Override
                public void onTargetFound(@NotNull final View targetView, @NotNull final RecyclerView.State state, @NotNull final Action action) {
                    // The last leg of motion comes from calculateScrollDistance on the view that
                    // was found, not from the scroll vector used to reach it.
                    int[] snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView);
                    int dx = snapDistances[0],
                            dy = snapDistances[1];
                    // The longer axis sets the duration; zero distance on both axes gives 0, and
                    // the action is left unchanged, so no extra motion is queued.
                    int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    if (time > 0) {
                        action.update(dx, dy, time, mDecelerateInterpolator);
                    }
                }

                @Nullable
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // The direction vector comes from the layout manager; the final snap motion is
                    // set in onTargetFound.
                    return ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(targetPosition);
                }
            };
        }
        return null;
    }

    @Nullable
    @Override
    public View findSnapView(@NotNull final RecyclerView.LayoutManager layoutManager) {
        // A layout that scrolls on both axes is treated as vertical; one that scrolls on neither
        // has no snap view, and the base class does not snap.
        if (layoutManager.canScrollVertically()) {
            return findCenterChild(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterChild(layoutManager, getHorizontalHelper(layoutManager));
        } else {
            return null;
        }
    }

    @Override
    public int findTargetSnapPosition(@Nullable final RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // A missing layout manager or an empty adapter yields NO_POSITION, which makes the base
        // class skip the snap.
        int itemCount = layoutManager != null ? layoutManager.getItemCount() : 0;
        if (layoutManager == null || itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        View currentView = null;
        // The reference child is the one at the leading edge, not the center, so the page of the
        // first visible item decides the target.
        if (layoutManager.canScrollVertically()) {
            currentView = findEdgeChild(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            currentView = findEdgeChild(layoutManager, getHorizontalHelper(layoutManager));
        }

        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        // flipDirection is true except for an RTL, non-reversed LinearLayoutManager; in that case
        // the velocity sign is inverted, so a negative fling counts as forward.
        boolean flipDirection = !isReversedLayout(layoutManager);
        boolean direction = layoutManager.canScrollHorizontally() ?
                flipDirection ? velocityX > 0 : velocityX < 0 :
                flipDirection ? velocityY > 0 : velocityY < 0;


        // Rounds down to the first position of the current page: with page size 6 and current
        // position 8 the page starts at 6, a forward fling targets 12, and any other velocity,
        // zero included, targets 11, the last position of the current page.
        int currentPagedIndex = (currentPosition / pageSize) * pageSize;
        return direction ? currentPagedIndex + pageSize : currentPagedIndex + pageSize - 1;
    }

    // True when the layout runs right-to-left and is a LinearLayoutManager that is not reverse-laid-out.
    public final boolean isReversedLayout(@NotNull final RecyclerView.LayoutManager layoutManager) {
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        Boolean reverseLayout = linearLayoutManager != null ? Boolean.valueOf(linearLayoutManager.getReverseLayout()) : null;
        // A layout manager that is not linear gives a null reverseLayout, which never equals
        // FALSE, so it always counts as not reversed.
        return (layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) &&
                Boolean.FALSE.equals(reverseLayout);
    }

    /**
     * Signed distance that brings the target's page start to the padded start edge, measured along
     * the helper's axis: a horizontal grid pages by columns, a vertical one by rows.
     */
    public final int calculateScrollDistance(@NotNull final RecyclerView.LayoutManager layoutManager, @NotNull final View targetView, @NotNull final OrientationHelper orientationHelper) {
        // A VerticalOrientationHelper pages by rows; any other helper pages by columns.
        boolean vertical = orientationHelper instanceof VerticalOrientationHelper;
        int containerSize = orientationHelper.getTotalSpace();
        // Width of one column, rounded up: 1000 px inside the padding over 3 columns gives 334
        // (height of one row in a vertical grid).
        int pageOffset = (int) Math.ceil((double) containerSize / (vertical ? rows : columns));
        boolean flipDirection = !isReversedLayout(layoutManager);
        int itemIndex = layoutManager.getPosition(targetView);
        // This is the target's offset within its page, not a position: position 8 with page size 6
        // gives 2.
        int firstItemIndex = itemIndex - itemIndex / pageSize * pageSize;
        // Offset 2 with 2 rows gives 1; that many column widths are taken off the distance (in a
        // vertical grid, offset over columns gives the rows).
        int pageStep = firstItemIndex / (vertical ? columns : rows);
        // Normally the decorated start, less start padding, less pageStep columns: start 384,
        // padding 16, pageStep 1, column 334 gives 34. Otherwise it is measured from the end edge.
        int spaceRemaining = (flipDirection ? orientationHelper.getDecoratedStart(targetView) - orientationHelper.getStartPadding() : orientationHelper.getDecoratedEnd(targetView) + (orientationHelper.getContainerSize() - orientationHelper.getStartPadding() - containerSize)) - (flipDirection ? pageStep * pageOffset : orientationHelper.getContainerSize() - pageStep * pageOffset);
        // A positive result scrolls forward along the axis and a negative one scrolls back.
        return spaceRemaining;
    }

    public final View findCenterChild(@NotNull final RecyclerView.LayoutManager layoutManager, @NotNull final OrientationHelper orientationHelper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        int center;
        boolean clipToPadding = layoutManager.getClipToPadding();
        if (clipToPadding) {
            // With clipToPadding the center lies inside the padding, so padding 16 and 1000 px of
            // space give 516; otherwise half the full container is used.
            center = orientationHelper.getStartPadding() + orientationHelper.getTotalSpace() / 2;
        } else {
            center = orientationHelper.getContainerSize() / 2;
        }
        // Of the two children closest to the center, the one with the lowest child index wins.
        Sequence<Pair<? extends Integer, ? extends View>> children = SequencesKt.take(SequencesKt.sortedWith(SequencesKt.mapIndexed(FormatUtils.children(layoutManager), ViewIndexPairFactory.INSTANCE), new DistanceComparator<Pair<? extends Integer, ? extends View>>(orientationHelper, center)), 2);
        Pair<? extends Integer, ? extends View> result = SequencesKt.minByOrNull(children, new Function1<Pair<? extends Integer, ? extends View>, Integer>() {
            @Override
            public Integer invoke(Pair<? extends Integer, ? extends View> pair) {
                return pair.getFirst();
            }
        });
        // Null only when the child sequence is empty.
        return result != null ? result.getSecond() : null;
    }

    public final View findEdgeChild(@NotNull final RecyclerView.LayoutManager layoutManager, @NotNull final OrientationHelper orientationHelper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        boolean flipDirection = !isReversedLayout(layoutManager);
        // In the usual direction the leading child has the smallest decorated start; minByOrNull
        // keeps the earlier child on ties.
        if (flipDirection) {
            Sequence<View> children = FormatUtils.children(layoutManager);
            return SequencesKt.minByOrNull(children, new Function1<View, Integer>() {
                @Override
                public Integer invoke(View view) {
                    return orientationHelper.getDecoratedStart(view);
                }
            });
        } else {
            // In an RTL, non-reversed linear layout the leading child is the one with the largest
            // decorated end.
            Sequence<View> children = FormatUtils.children(layoutManager);
            return SequencesKt.maxByOrNull(children, new Function1<View, Integer>() {
                @Override
                public Integer invoke(View view) {
                    return orientationHelper.getDecoratedEnd(view);
                }
            });
        }
    }

    @NotNull
    public final OrientationHelper getHorizontalHelper(@NotNull final RecyclerView.LayoutManager layoutManager) {
        OrientationHelper horizontalHelper = this.horizontalHelper;
        // A cached helper is kept only while it wraps this same layout manager instance; otherwise
        // a new one replaces it, so a swapped layout manager never reuses old measurements.
        horizontalHelper = (horizontalHelper != null ? horizontalHelper.layoutManager : null) != layoutManager ?
                new HorizontalOrientationHelper(layoutManager)
                : this.horizontalHelper;

        OrientationHelper it = horizontalHelper;
        if (horizontalHelper == null) {
            it = new HorizontalOrientationHelper(layoutManager);
        }
        this.horizontalHelper = it;
        return it;
    }

    @NotNull
    public final OrientationHelper getVerticalHelper(@NotNull final RecyclerView.LayoutManager layoutManager) {
        OrientationHelper verticalHelper = this.verticalHelper;
        // Same caching rule as the horizontal helper, compared by layout manager identity.
        verticalHelper = (verticalHelper != null ? verticalHelper.layoutManager : null) != layoutManager ?
                new VerticalOrientationHelper(layoutManager)
                : this.verticalHelper;

        OrientationHelper it = verticalHelper;
        if (verticalHelper == null) {
            it = new VerticalOrientationHelper(layoutManager);
        }
        this.verticalHelper = it;
        return it;
    }
}
