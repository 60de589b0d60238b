/*
 * Shared two-argument function that pairs an index with a view, used with mapIndexed so each child
 * keeps its place in the child list while being sorted.
 */
package app.ui.snap;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewIndexPairFactory extends Lambda<Pair<? extends Integer, ? extends View>> implements Function2<Integer, View, Pair<? extends Integer, ? extends View>> {
    /**
     * Holds no state, so one instance serves every call.
     */
    public static final ViewIndexPairFactory INSTANCE = new ViewIndexPairFactory();

    public ViewIndexPairFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Pair<Integer, View> invoke(Integer i, View view) {
        return new Pair<>(i, view);
    }
}
