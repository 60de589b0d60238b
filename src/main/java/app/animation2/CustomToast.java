/*
 * Toast subclass that keeps the view last passed to setView in a public field, so ToastHelper can
 * read back its custom layout.
 */
package app.animation2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CustomToast extends Toast {
    public View view;

    public CustomToast(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(context);
    }

    @Override
    public void setView(View view) {
        super.setView(view);

        this.view = view;
    }
}
