package app.core.common.base.analytics.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbetra.bora.App;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the Firebase instance and seeds its user id and properties from LoginManager state at
 * that moment.
 */
public final class FirebaseProvider extends Lambda<FirebaseAnalytics> implements kotlin.jvm.functions.Function0<FirebaseAnalytics> {
    public static final FirebaseProvider INSTANCE = new FirebaseProvider();

    public FirebaseProvider() {
        super(0);
    }

    @Override
    public FirebaseAnalytics invoke() {
        timber.log.Timber.Tree tree = timber.log.Timber.c;
        String hakunaId = LoginManager.INSTANCE.getHakunaId();
        String gender = LoginManager.INSTANCE.getGender();
        String countryCode = LoginProvider.Companion.getCountryCode();
        String region = LoginManager.INSTANCE.getRegion();
        // A logged-out user is marked "visitor". EventLogger.setUserProperties uses the same two
        // strings.
        String userType = LoginManager.INSTANCE.getLoggedIn() ? "normal" : "visitor";
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(App.getInstance());

        instance.b(LoginManager.INSTANCE.getHakunaId());
        instance.c("hakuna_id", LoginManager.INSTANCE.getHakunaId());
        instance.c("gender", LoginManager.INSTANCE.getGender());
        // Always the string "false".
        instance.c("debugMode", String.valueOf(false));
        instance.c("country_code", LoginProvider.Companion.getCountryCode());
        instance.c("hakuna_region", LoginManager.INSTANCE.getRegion());
        instance.c("user_type", userType);

        return instance;

    }
}
