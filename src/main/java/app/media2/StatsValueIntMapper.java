/*
 * Parses a stats value's text with Integer.valueOf, so text that is not a base-10 int throws
 * NumberFormatException; callers share the single INSTANCE.
 */
package app.media2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.webrtc.StatsReport;

public final class StatsValueIntMapper extends Lambda<Integer>
        implements Function1<StatsReport.Value, Integer>
{
    public static final StatsValueIntMapper INSTANCE = new StatsValueIntMapper();

    @Override
    public final Integer invoke(StatsReport.Value it)
    {
        return Integer.valueOf(it.value);
    }

    public StatsValueIntMapper()
    {
        super(1);
    }

}
