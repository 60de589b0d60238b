/*
 * Sends a user_follow analytics event to Amplitude each time it receives a value. The payload
 * holds the target id and whether the popup was opened during a live room.
 */
package app.live.room;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Utils;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class FollowEventLogger<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;
    public final String targetHakunaId;

    @Override
    public void accept(Object obj) throws JSONException {
        UserInfo userInfo = (UserInfo) obj;
        String str = this.targetHakunaId;
        // A non-null roomId on the fragment marks the event on_live; without one it is off_live.
        boolean onLive = this.fragment.roomId != null;
        boolean canLog = false;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("target_hakuna_id", str);
        jSONObject.put("during", onLive ? "on_live" : "off_live");
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
        AmplitudeClient client = Amplitude.getInstance();
        // The timestamp is taken when the event is built and passed to logEvent, so the event time
        // is the moment accept runs.
        long currentTimeMillis = System.currentTimeMillis();
        if (Utils.isEmptyString("user_follow")) {
            android.util.Log.e("com.amplitude.api.AmplitudeClient", "Argument eventType cannot be null or blank in logEvent()");
        } else {
            canLog = true; // the logEvent call below checks the client's context and API key itself
        }
        if (canLog) {
            client.logEvent("user_follow", jSONObject, null, currentTimeMillis, false);
        }
    }

    public FollowEventLogger(ProfilePopupDialogFragment profilePopupDialogFragment, String str) {
        this.fragment = profilePopupDialogFragment;
        this.targetHakunaId = str;
    }
}
