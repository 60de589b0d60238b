/*
 * Loads a drawable resource using the context's theme, and returns null for a resource id of 0.
 */
package app.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawablesKt {
    public static final Drawable loadDrawable(Context context, int idRes) {
        Drawable drawable = null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // A resource id of 0 is never valid, so it stands for no drawable.
        if (idRes != 0) {
            return context.getResources().getDrawable(idRes, context.getTheme());
        }
        return drawable;
    }
}
