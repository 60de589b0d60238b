/*
 * Wraps a layout manager as a one-argument function that maps a child index to the child view at
 * that index, via getChildAt.
 */
package app.ui.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChildViewLookup extends Lambda<View> implements Function1<Integer, View> {
    public final RecyclerView.LayoutManager layoutManager;

    public ChildViewLookup(RecyclerView.LayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override
    public final View invoke(Integer i) {
        // The index counts currently attached children in layout order, not adapter positions.
        return layoutManager.getChildAt(i);
    }
}
