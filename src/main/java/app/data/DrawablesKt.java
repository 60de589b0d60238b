package app.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawablesKt {
    @j2.y.a
    public static final Drawable loadDrawable(Context context, int idRes) {
        Drawable drawable = null;
        if (context == null) {
            j2.y.d.i.j("context");
            throw null;
        }
        // A resource id of 0 returns null and skips the resource lookup.
        if (idRes != 0) {
            return context.getResources().getDrawable(idRes, context.getTheme());
        }
        return drawable;
    }
}
