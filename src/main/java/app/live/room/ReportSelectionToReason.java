/*
 * Maps a selected list position to a Suspension holding a fixed reason code.
 */
package app.live.room;

import app.dialog.IndexedValue;

public final class ReportSelectionToReason<T, R> implements io.reactivex.functions.Function<Object, Object> {
    public static final ReportSelectionToReason INSTANCE = new ReportSelectionToReason<>();

    @Override
    public Object apply(Object obj) {
        IndexedValue indexedValue = (IndexedValue) obj;
        if (indexedValue != null) {
            int i = indexedValue.index;
            // Indices 0 to 3 map in order to SEXUAL, VIOLENCE, INSULT and IMPROPER_CHAT abuse
            // codes; any other index, such as 4, becomes UNSPECIFIED_ABUSE.
            return new ReportDialogs.ReportReason.Suspension(i != 0 ? i != 1 ? i != 2 ? i != 3 ? "UNSPECIFIED_ABUSE" : "IMPROPER_CHAT_ABUSE" : "INSULT_ABUSE" : "VIOLENCE_ABUSE" : "SEXUAL_ABUSE");
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexedValue, "selection");
        throw null;
    }
}
