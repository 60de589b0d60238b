package app.analytics.live;

import com.obbetra.bora.common.analysis.firebase.parameters.Platform;

import j.c.a.s;

import j2.y.d.i;

import org.json.JSONObject;

/**
 * Logs one event, chosen by the ordinal of the task's via. Ordinal 0 logs login_success with empty
 * properties, 1 logs signup_complete with the provider's platform, and any other ordinal logs
 * nothing.
 */
public final class SignupEventLogger implements q3.a.d0.a {
    public final UserIdSetupTask type;

    public SignupEventLogger(UserIdSetupTask type) {
        this.type = type;
    }

    @Override
    public final void run() {
        try {
            // Dispatch follows the declaration order of LoginManager.Via, so reordering that enum
            // changes which event is sent.
            int ordinal = this.type.via.ordinal();
            boolean canLog = false;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Platform platform = this.type.provider.getPlatform();
                    // A null platform ends the run by throwing instead of sending the event
                    // without it.
                    if (platform == null) {
                        i.j("platform");
                        throw null;
                    }
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("platform", platform.getValue());
                    w3.a.a.a_2 tree = w3.a.a.c;
                    j.c.a.d client = j.c.a.b.a();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (s.d("signup_complete")) {
                        j.c.a.d.S.a("j.c.a.d", "Argument eventType cannot be null or blank in logEvent()");
                    } else {
                        canLog = client.a("logEvent()");
                    }
                    // canLog starts false and is set only in the else branch above, so the event
                    // is skipped unless that branch ran and returned true.
                    if (canLog) {
                        client.i("signup_complete", jSONObject, null, null, null, null, currentTimeMillis, false);
                    }
                }
            } else {
                JSONObject jSONObject2 = new JSONObject();
                w3.a.a.a_2 tree = w3.a.a.c;
                j.c.a.d client = j.c.a.b.a();
                long currentTimeMillis = System.currentTimeMillis();
                if (s.d("login_success")) {
                    j.c.a.d.S.a("j.c.a.d", "Argument eventType cannot be null or blank in logEvent()");
                } else {
                    canLog = client.a("logEvent()");
                }
                if (canLog) {
                    client.i("login_success", jSONObject2, null, null, null, null, currentTimeMillis, false);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including the checked exception JSONObject.put declares, reaches the
            // caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked JSON exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
