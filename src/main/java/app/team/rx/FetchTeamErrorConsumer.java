/*
 * Failure handler for loading team info into TeamActivity. Whatever the error, the activity is
 * finished; an API error whose body carries the not-existing code first triggers a toast telling
 * the user why.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.TeamActivity;

import app.api.ApiServiceException;
import shared.helper.android.data.format.common.util.FormatUtils;
import io.reactivex.functions.Consumer;

public final class FetchTeamErrorConsumer implements Consumer<Throwable> {
    public final TeamActivity $activity;

    @Override
    public final void accept(Throwable it) {
        String message = "fetchTeamInfo onError:" + it;
        if (it instanceof ApiServiceException) {
            ApiErrorResponse errorResponse = ((ApiServiceException) it).errorResponse;
            // 110001: the team does not exist
            if (errorResponse != null && errorResponse.getCode() == 110001) {
                FormatUtils.showToast(this.$activity, R.string.toast_team_not_exist);
            }
        }

        // finish runs for every throwable, including network errors and API errors with another
        // code or a null error body.
        this.$activity.finish();
    }

    public FetchTeamErrorConsumer(TeamActivity activity) {
        this.$activity = activity;
    }
}
