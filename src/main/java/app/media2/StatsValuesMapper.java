/*
 * Turns a stats report into a lazy sequence over its values array, so value-level functions such
 * as the name matcher and int mapper can be chained over it; callers share the single INSTANCE.
 */
package app.media2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

import org.webrtc.StatsReport;

public final class StatsValuesMapper extends Lambda<Sequence<? extends StatsReport.Value>>
    implements Function1<StatsReport, Sequence<? extends StatsReport.Value>>
{
    public static final StatsValuesMapper INSTANCE = new StatsValuesMapper();

    @Override
    public final Sequence<StatsReport.Value> invoke(StatsReport it)
    {
        StatsReport.Value[] values = it.values;

        return kotlin.collections.ArraysKt.asSequence(values);
    }

    public StatsValuesMapper()
    {
        super(1);
    }

}
