/*
 * Parses an HTML string into a Spanned: below API 24 with the call that takes no flags, and from
 * API 24 with flag 0, the legacy mode.
 */
package app.data;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    public static final Spanned fromHtml(String str) {
        if (Build.VERSION.SDK_INT < 24) {
            Spanned fromHtml = Html.fromHtml(str);
            return fromHtml;
        }
        Spanned fromHtml2 = Html.fromHtml(str, 0);
        return fromHtml2;
    }
}
