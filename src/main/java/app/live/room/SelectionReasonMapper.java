/*
 * Turns an indexed report selection into a Warning report reason. The index picks a fixed reason
 * code, and the item is passed along as text.
 */
package app.live.room;

import app.dialog.IndexedValue;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionReasonMapper<T, R> implements Function<IndexedValue, ReportDialogs.ReportReason.Warning> {
    public static final SelectionReasonMapper INSTANCE = new SelectionReasonMapper();

    @Override
    public final ReportDialogs.ReportReason.Warning apply(IndexedValue indexedValue) {
        String str;
        Intrinsics.checkParameterIsNotNull(indexedValue, "selection");
        int i = indexedValue.index;
        // Indices 0 to 6 map in order to SEXUAL, VIOLENCE, INSULT, IMPROPER_CHAT, UNDER_AGE,
        // AWAY_FROM_KEYBOARD and PRIVACY. Any other index, such as 7 or -1, gives UNSPECIFIED.
        if (i == 0) {
            str = "SEXUAL";
        } else if (i == 1) {
            str = "VIOLENCE";
        } else if (i == 2) {
            str = "INSULT";
        } else if (i == 3) {
            str = "IMPROPER_CHAT";
        } else if (i == 4) {
            str = "UNDER_AGE";
        } else if (i == 5) {
            str = "AWAY_FROM_KEYBOARD";
        } else if (i != 6) {
            str = "UNSPECIFIED";
        } else {
            str = "PRIVACY";
        }
        Object obj = indexedValue.value;
        Intrinsics.checkExpressionValueIsNotNull(obj, "selection.item");
        // The item is cast to String, so a non-string item throws ClassCastException.
        return new ReportDialogs.ReportReason.Warning(str, (String) obj);
    }
}
