/*
 * Turns API error codes from a team application request into feedback on the application list
 * fragment. Errors that are not API service errors, and errors that arrive while the fragment has
 * no context, are dropped.
 */
package app.team.rx;

import shared.helper.android.data.format.common.util.FormatUtils;
import android.content.Context;

import app.api.ApiServiceException;
import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;
import io.reactivex.functions.Consumer;

public final class TeamApplicationErrorConsumer<T> implements Consumer<T> {
    public final TeamApplicationListFragment fragment;

    @Override
    public void accept(Object obj) {
        Integer num;
        Context context;
        Throwable error = (Throwable) obj;
        // getContext returns null while the fragment is detached, and then nothing is shown.
        if ((error instanceof ApiServiceException) && (context = this.fragment.getContext()) != null) {
            ApiErrorResponse apiErrorResponse = ((ApiServiceException) error).errorResponse;
            if (apiErrorResponse != null) {
                num = apiErrorResponse.getCode();
            } else {
                num = null;
            }
            // This flag starts true but matters only inside the branch below, which 110021 never
            // enters; there it stays true only for code 110019.
            boolean isAlreadyInTeam = true;
            // Trace: 110021 calls showTeamPlusDialog; 110019 shows the already-has-team toast;
            // 110022 shows the full toast; 20002 shows the user-not-exist toast; a null code or
            // any other code shows the common error message.
            if (num == null || num.intValue() != 110021) {
                if (num == null || num.intValue() != 110019) {
                    isAlreadyInTeam = false;
                }
                if (isAlreadyInTeam) {
                    FormatUtils.showToast(context, R.string.toast_team_invitation_already_has_team);
                    return;
                }
                if (!(num == null || num.intValue() != 110022)) {
                    FormatUtils.showToast(context, R.string.toast_team_application_error_full);
                    return;
                } else if (!(num == null || num.intValue() != 20002)) {
                    FormatUtils.showToast(context, R.string.toast_user_not_exist);
                    return;
                } else {
                    FormatUtils.showToast(context, R.string.error_message_common);
                    return;
                }
            }
            TeamApplicationListFragment.showTeamPlusDialog(this.fragment);
        }
    }

    public TeamApplicationErrorConsumer(TeamApplicationListFragment teamApplicationListFragment) {
        this.fragment = teamApplicationListFragment;
    }
}
