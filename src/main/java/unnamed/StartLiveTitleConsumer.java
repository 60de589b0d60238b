/*
 * Receives strings from RxJava streams and applies them according to `kind`. Kind 2 stores the
 * value as the live settings' welcome message, and kind 1 stores it as the title; for both,
 * `target` is a `StartLiveSettings`. Kind 0 treats the value as a display name and builds a
 * default room title from it. It fills the fragment's title template and saves the result in the
 * fragment's shared preferences; for kind 0, `target` is the `StartLiveFragment`.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.start.StartLiveFragment;

import app.live.audience.StartLiveSettings;

import java.util.Locale;

public final class StartLiveTitleConsumer<T>
implements io.reactivex.functions.Consumer {
    /**
     * Its type depends on `kind`, so a `target` that does not match its kind fails with
     * ClassCastException at the cast.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 2: {
                StartLiveSettings startLiveSettings2 = (StartLiveSettings)this.target;
                startLiveSettings2.setWelcomeMessage((String)object);
                return;
            }
            case 1: {
                StartLiveSettings startLiveSettings3 = (StartLiveSettings)this.target;
                startLiveSettings3.setTitle((String)object);
                return;
            }
            case 0: 
        }
        // Builds the default room title from the display name and stores it.
        String displayName = (String)object;
        Context context = ((StartLiveFragment) this.target).getContext();
        // A fragment that is not attached has no context, so nothing is built or saved for that
        // name.
        if (context == null) return;
        String template = ((StartLiveFragment) this.target).getString(R.string.start_live_default_title);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        String prefix;
        // Layout direction 0 is left-to-right. In any other direction, the prefix and suffix
        // around the name are chosen by the default locale's language.
        if (configuration.getLayoutDirection() == 0) {
            prefix = "";
        } else {
            Locale locale = Locale.getDefault();
            prefix = kotlin.jvm.internal.Intrinsics.areEqual(locale.getLanguage(), "") ? "" : "";
        }
        Resources resources2 = context.getResources();
        Configuration configuration2 = resources2.getConfiguration();
        String suffix = "";
        if (configuration2.getLayoutDirection() == 0) {
            suffix = "";
        } else {
            Locale locale = Locale.getDefault();
            if (!kotlin.jvm.internal.Intrinsics.areEqual(locale.getLanguage(), "")) {
                suffix = "";
            }
        }
        // `expandTemplate` puts the wrapped name in place of the template's first placeholder,
        // such as "^1".
        CharSequence title = TextUtils.expandTemplate(template, new CharSequence[]{prefix + displayName + suffix});
        // When the filled template is longer than 20 characters, the template is dropped and only
        // the name is kept, cut to its first 20 characters. A 25-character name becomes its first
        // 20 characters. An 8-character name whose filled title would reach 24 characters is
        // stored as just the 8-character name.
        if (title.length() > 20) {
            int nameLength = displayName.length();
            title = displayName.substring(0, 20 > nameLength ? nameLength : 20);
        }
        String roomTitle = title.toString();
        SharedPreferences preference = ((StartLiveFragment) this.target).preference;
        // `preference` is a late-initialised property; if it has not been set, this throws
        // UninitializedPropertyAccessException.
        if (preference == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preference");
            throw null;
        }
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("start_live_room_title", roomTitle);
        // `apply` commits the edit to memory at once and writes it to disk in the background. The
        // title is therefore readable right away, but a disk failure is not reported here.
        editor.apply();
    }

    public StartLiveTitleConsumer(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
