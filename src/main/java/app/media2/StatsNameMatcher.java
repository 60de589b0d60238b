/*
 * Predicate over single stats values that is true when the value's name equals the stored name;
 * the equality is null-tolerant, so a null name matches only a null name.
 */
package app.media2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.webrtc.StatsReport;

public final class StatsNameMatcher extends Lambda<Boolean>
        implements Function1<StatsReport.Value, Boolean>
{
    public final String valueName;

    @Override
    public Boolean invoke(StatsReport.Value it)
    {
        return Intrinsics.areEqual(it.name, valueName);
    }

    public StatsNameMatcher(String valueName)
    {
        super(1);
        this.valueName = valueName;
    }

}
