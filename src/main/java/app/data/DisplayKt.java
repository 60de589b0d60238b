/*
 * Reads the screen width and converts dp to pixels using the system Resources display metrics, not
 * those of an Activity or the app Context.
 */
package app.data;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DisplayKt {
    public static final int getScreenWidth() {
        Resources system = Resources.getSystem();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        return system.getDisplayMetrics().widthPixels;
    }

    public static final float dpToPxFloat(float dp) {
        Resources system = Resources.getSystem();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times density; for example, 8
        // dp at density 2.0 gives 16.0.
        return TypedValue.applyDimension(1, dp, system.getDisplayMetrics());
    }

    public static final int dpToPx(int dp) {
        Resources system = Resources.getSystem();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // The result is rounded to the nearest pixel: 3 dp at density 1.5 gives 4.5, which rounds
        // to 5.
        return Math.round(TypedValue.applyDimension(1, dp, system.getDisplayMetrics()));
    }
}
