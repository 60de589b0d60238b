package app.profile.premium;

import android.content.Intent;

import app.activity.FormatUtils;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.main.mypage.DeactivateAccountActivity;

import org.json.JSONObject;

public final class DeactivateCompleteRunnable implements io.reactivex.functions.Action {
    public final DeactivateAccountActivity activity;

    public DeactivateCompleteRunnable(DeactivateAccountActivity deactivateAccountActivity) {
        this.activity = deactivateAccountActivity;
    }

    @Override
    public final void run() {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        DeactivateAccountActivity activity = this.activity;
        boolean shouldLog = false;
        // Runs once deactivation completes. It shows a confirmation, logs the event, and then
        // opens MainActivity.
        FormatUtils.showToast(activity, R.string.deactivate_complete_message, 0, 2);
        JSONObject jSONObject = new JSONObject();
        timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
        // Log the "deregister" analytics event
        j.c.a.d client = j.c.a.b.a();
        // The timestamp is taken before the checks, so the event records when completion ran.
        long currentTimeMillis = System.currentTimeMillis();
        // A blank event type is reported and skipped. shouldLog then stays false and nothing is
        // sent.
        if (j.c.a.s.d("deregister")) {
            j.c.a.d.S.a("j.c.a.d", "Argument eventType cannot be null or blank in logEvent()");
        } else {
            shouldLog = client.a("logEvent()");
        }
        if (shouldLog) {
            client.i("deregister", jSONObject, null, null, null, null, currentTimeMillis, false);
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }
}
