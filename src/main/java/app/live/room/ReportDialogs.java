/*
 * Builds report dialogs that result in a ReportReason. With the flag set, the user first picks a
 * report type from a bottom-sheet list, and the index chosen decides which reason list follows.
 * With the flag unset, only the abuse reason list is shown. Each reason list turns the selected
 * index into a Suspension or a Warning through ReportSelectionToReason or
 * WarningSelectionToReason.
 */
package app.live.room;

import android.content.Context;

import app.dialog.Dialogs;
import app.dialog.IndexedValue;
import com.obbetra.bora.R;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDialogs {

    /**
     * Result of a report dialog; Suspension and Warning are the only subtypes declared here, and
     * each supplies its reason code.
     */
    public static abstract class ReportReason {

        /**
         * Reason picked from the abuse list; equality and hashing use the code alone.
         */
        public static final class Suspension extends ReportReason {
            public final String reasonCode;

            public Suspension(String str) {
                super(null);
                this.reasonCode = str;
            }

            @Override
            public String getReasonCode() {
                return this.reasonCode;
            }

            /**
             * Equal when it is the same object, or when the other is a Suspension with an equal
             * code; two null codes match.
             */
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Suspension) && Intrinsics.areEqual(this.reasonCode, ((Suspension) obj).reasonCode);
                }
                return true;
            }

            /**
             * Consistent with equals: the code's hash, or 0 for a null code.
             */
            public int hashCode() {
                String str = this.reasonCode;
                if (str != null) {
                    return str.hashCode();
                }
                return 0;
            }

            public String toString() {
                // Data-class style text, for example Suspension(reasonCode=SEXUAL_ABUSE).
                return new StringBuilder("Suspension(reasonCode=").append(this.reasonCode).append(")").toString();
            }
        }

        /**
         * Reason from the warning list, carrying a code and a reason text; both take part in
         * equality and hashing.
         */
        public static final class Warning extends ReportReason {
            public final String reasonCode;
            public final String reasonText;

            public Warning(String str, String str2) {
                super(null);
                this.reasonCode = str;
                this.reasonText = str2;
            }

            @Override
            public String getReasonCode() {
                return this.reasonCode;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Warning) {
                        Warning warning = (Warning) obj;
                        if (Intrinsics.areEqual(this.reasonCode, warning.reasonCode) && Intrinsics.areEqual(this.reasonText, warning.reasonText)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Usual 31-multiplier combination with null taken as 0; for example, code hash 5 and
             * text hash 7 give 5*31+7 = 162.
             */
            public int hashCode() {
                String str = this.reasonCode;
                int i = 0;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String str2 = this.reasonText;
                if (str2 != null) {
                    i = str2.hashCode();
                }
                return hashCode + i;
            }

            public String toString() {
                StringBuilder K = new StringBuilder("Warning(reasonCode=");
                K.append(this.reasonCode);
                K.append(", reasonText=");
                return K.append(this.reasonText).append(")").toString();
            }
        }

        public ReportReason() {
        }

        /**
         * Used by both subclasses through super(null); the marker argument is ignored.
         */
        public ReportReason(DefaultConstructorMarker marker) {
        }

        public abstract String getReasonCode();
    }

    /**
     * Shows the abuse reason list, the report_reason array under the report_abuse_type_title
     * title, as a bottom sheet, and turns the chosen index into a Suspension.
     */
    public static final Maybe<ReportReason> createReasonDialog(Context context) {
        String[] stringArray = context.getResources().getStringArray(R.array.report_reason);
        String string = context.getString(R.string.report_abuse_type_title);
        Intrinsics.checkNotNullExpressionValue(stringArray, "items");
        Dialogs.DialogStyle dialogStyle = Dialogs.DialogStyle.BottomSheet;
        List<String> items = ArraysKt.asList(stringArray);
        // selectItem$default gets the list, the title and the BottomSheet style with the remaining
        // arguments fixed; ReportSelectionToReason maps the selection.
        Maybe dialog = Dialogs.selectItem$default(context, items, string, null, false, dialogStyle, null, 88).map(ReportSelectionToReason.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(dialog, "Dialogs.items(context, i\u2026n(it) }\n                }");
        return dialog;
    }

    /**
     * With z true, a report type list comes first and its choice picks the next list; with z
     * false, this returns createReasonDialog's result.
     */
    public static final Maybe<ReportReason> createReportDialog(final Context context, boolean z) {
        Maybe createReasonDialog;
        if (z) {
            String[] stringArray = context.getResources().getStringArray(R.array.report_type);
            String string = context.getString(R.string.report_title);
            Intrinsics.checkNotNullExpressionValue(stringArray, "items");
            Dialogs.DialogStyle dialogStyle = Dialogs.DialogStyle.BottomSheet;
            List<String> items = ArraysKt.asList(stringArray);
            // Index 0 leads to the warning reasons, any other type to the abuse reasons
            createReasonDialog = Dialogs.selectItem$default(context, items, string, null, false, dialogStyle, null, 88).flatMap(new Function() {
                @Override
                public Object apply(Object obj) {
                    Dialogs.DialogStyle bottomSheet = Dialogs.DialogStyle.BottomSheet;
                    IndexedValue selection = (IndexedValue) obj;
                    // A null selection fails here through Kotlin's parameter null check, before
                    // any second dialog opens.
                    if (selection == null) {
                        Intrinsics.checkNotNullParameter(selection, "it");
                        throw null;
                    }
                    Maybe reasonDialog;
                    // Any non-zero index, such as 1 or 2, opens the abuse reason list.
                    if (selection.index != 0) {
                        Context dialogContext = context;
                        // The captured context is checked for null again inside the function
                        // before use.
                        if (dialogContext == null) {
                            Intrinsics.checkNotNullParameter(dialogContext, "context");
                            throw null;
                        }
                        // Builds the same abuse reason dialog as createReasonDialog, ending in a
                        // Suspension.
                        String[] reasons = dialogContext.getResources().getStringArray(R.array.report_reason);
                        String title = dialogContext.getString(R.string.report_abuse_type_title);
                        Intrinsics.checkNotNullExpressionValue(reasons, "items");
                        reasonDialog = Dialogs.selectItem$default(dialogContext, ArraysKt.asList(reasons), title, null, false, bottomSheet, null, 88).map(ReportSelectionToReason.INSTANCE);
                        Intrinsics.checkNotNullExpressionValue(reasonDialog, "Dialogs.items(context, i\u2026n(it) }\n                }");
                    } else {
                        Context dialogContext = context;
                        if (dialogContext == null) {
                            Intrinsics.checkNotNullParameter(dialogContext, "context");
                            throw null;
                        }
                        // Warning path: the report_warning_reason array under
                        // report_warning_type_title, mapped by WarningSelectionToReason.
                        String[] reasons = dialogContext.getResources().getStringArray(R.array.report_warning_reason);
                        String title = dialogContext.getString(R.string.report_warning_type_title);
                        Intrinsics.checkNotNullExpressionValue(reasons, "items");
                        reasonDialog = Dialogs.selectItem$default(dialogContext, ArraysKt.asList(reasons), title, null, false, bottomSheet, null, 88).map(WarningSelectionToReason.INSTANCE);
                        Intrinsics.checkNotNullExpressionValue(reasonDialog, "Dialogs.items(context, i\u2026item) }\n                }");
                    }
                    // The Maybe returned emits the reason chosen in the second list.
                    return reasonDialog;
                }
            });
            Intrinsics.checkNotNullExpressionValue(createReasonDialog, "Dialogs.items(context, i\u2026  }\n                    }");
        } else {
            createReasonDialog = createReasonDialog(context);
        }
        return createReasonDialog;
    }
}
