package app.live.room;

import app.dialog.IndexedValue;

/**
 * Turns the pick in the warning reasons (report_warning_reason, in this order: sexual, violence,
 * insult, improper chat, privacy, away from keyboard, under age) into a Warning with its text.
 */
public final class WarningSelectionToReason<T, R> implements io.reactivex.functions.Function<Object, Object> {
    public static final WarningSelectionToReason INSTANCE = new WarningSelectionToReason<>();

    private static final String[] CODES = {"SEXUAL", "VIOLENCE", "INSULT", "IMPROPER_CHAT", "PRIVACY",
            "AWAY_FROM_KEYBOARD", "UNDER_AGE"};

    @Override
    public Object apply(Object obj) {
        IndexedValue selection = (IndexedValue) obj;
        String code = selection.index >= 0 && selection.index < CODES.length ? CODES[selection.index] : "UNSPECIFIED";
        return new ReportDialogs.ReportReason.Warning(code, String.valueOf(selection.value));
    }
}
