/*
 * Maps a country code to a drawable named ic_flag_ plus the lowercased code. It falls back to
 * ic_flag_default when the context or code is null or no such drawable exists.
 */
package app.data;

import android.content.Context;
import android.content.res.Resources;

import com.obbetra.bora.R;

import java.util.Locale;

public final class FlagResolver {
    public static final int getFlagResId(Context context, String str) {
        int i = R.drawable.ic_flag_default;
        if (str == null || context == null) {
            return i;
        }
        Resources resources2 = context.getResources();
        StringBuilder builder = new StringBuilder("ic_flag_");
        Locale locale = Locale.US;
        // Lowercasing with Locale.US avoids the device locale's casing rules, so KR always becomes
        // kr.
        builder.append(str.toLowerCase(locale));
        String sb = builder.toString();
        int identifier = resources2.getIdentifier(sb, "drawable", context.getPackageName());
        return identifier != 0 ? identifier : i;
    }
}
