/*
 * Runs when account deactivation completes. It shows the completion toast, records the analytics
 * event with an empty JSON payload, then starts MainActivity.
 */
package app.profile.premium;

import android.content.Intent;

import shared.helper.android.data.format.common.util.FormatUtils;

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
        FormatUtils.showToast(activity, R.string.deactivate_complete_message);
        JSONObject jSONObject = new JSONObject();
        timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
        // Log the "deregister" analytics event
        com.amplitude.api.Amplitude.getInstance().logEvent("deregister", jSONObject);
        // The intent carries no flags, so MainActivity is started on top of the current task and
        // this activity is not finished here.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }
}
