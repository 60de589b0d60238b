/*
 * Action that sends one Amplitude event after UserIdSetupTask has applied the user metadata. The
 * event is chosen by the login route held in that task: "login_success" with empty properties for
 * the first Via constant, "signup_complete" with the provider's platform for the second, and
 * nothing for any other. Any error, including a JSONException from put, is rethrown unchecked, so
 * the Completable wrapping this action fails.
 */
package app.analytics.live;

import com.obbetra.bora.common.analysis.firebase.parameters.Platform;

import com.amplitude.api.Amplitude;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SignupEventLogger implements io.reactivex.functions.Action {
    public final UserIdSetupTask type;

    public SignupEventLogger(UserIdSetupTask type) {
        this.type = type;
    }

    @Override
    public final void run() {
        try {
            // The branch is chosen by ordinal, so reordering the Via constants changes which event
            // is sent.
            int ordinal = this.type.via.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Platform platform = this.type.provider.getPlatform();
                    Intrinsics.checkNotNullParameter(platform, "platform");
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("platform", platform.getValue());
                    Amplitude.getInstance().logEvent("signup_complete", jSONObject);
                }
            } else {
                JSONObject jSONObject2 = new JSONObject();
                Amplitude.getInstance().logEvent("login_success", jSONObject2);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that run ends
            // here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked JSON exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
