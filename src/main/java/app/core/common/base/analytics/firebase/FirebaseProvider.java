/*
 * Kotlin Function0 used as the initializer for EventLogger's lazy FirebaseAnalytics. invoke gets
 * the instance for the App context and sets the user id and user properties from LoginManager and
 * LoginProvider as they are at that moment. Because the lazy runs it once, later login changes
 * reach Firebase only through EventLogger.setUserProperties.
 */
package app.core.common.base.analytics.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbetra.bora.App;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;

import kotlin.jvm.internal.Lambda;

public final class FirebaseProvider extends Lambda<FirebaseAnalytics> implements kotlin.jvm.functions.Function0<FirebaseAnalytics> {
    public static final FirebaseProvider INSTANCE = new FirebaseProvider();

    public FirebaseProvider() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public FirebaseAnalytics invoke() {
        String hakunaId = LoginManager.INSTANCE.getHakunaId();
        String gender = LoginManager.INSTANCE.getGender();
        String countryCode = LoginProvider.Companion.getCountryCode();
        String region = LoginManager.INSTANCE.getRegion();
        // user_type comes from the login flag here, whereas setUserProperties takes it from its
        // isVisitor argument.
        String userType = LoginManager.INSTANCE.getLoggedIn() ? "normal" : "visitor";
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(App.getInstance());

        instance.setUserId(LoginManager.INSTANCE.getHakunaId());
        instance.setUserProperty("hakuna_id", LoginManager.INSTANCE.getHakunaId());
        instance.setUserProperty("gender", LoginManager.INSTANCE.getGender());
        // debugMode is set to the string "false".
        instance.setUserProperty("debugMode", String.valueOf(false));
        instance.setUserProperty("country_code", LoginProvider.Companion.getCountryCode());
        instance.setUserProperty("hakuna_region", LoginManager.INSTANCE.getRegion());
        instance.setUserProperty("user_type", userType);

        return instance;

    }
}
