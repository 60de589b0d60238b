/*
 * Predicate over stats reports that is true when the report id contains the stored fragment; the
 * match is case-sensitive because ignoreCase is false.
 */
package app.media2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.webrtc.StatsReport;

public final class StatsIdFilter extends Lambda<Boolean>
    implements Function1<StatsReport, Boolean>
{
    public final String idPart;

    @Override
    public final Boolean invoke(StatsReport it)
    {
        String id = it.id;
        return kotlin.text.StringsKt.contains(id, idPart, false);
    }

    public StatsIdFilter(String idPart)
    {
        super(1);
        this.idPart = idPart;
    }

}
