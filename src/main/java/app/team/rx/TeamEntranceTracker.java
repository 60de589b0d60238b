/*
 * Logs how the user entered the team page when a profile arrives. A user with no team who came
 * from the MY_PAGE entry logs a join-button touch with no parameters. Every other case logs a
 * main-page entry with the team id and an entrance type derived from the entry point.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.TeamId;
import com.obbetra.bora.common.analysis.firebase.parameters.TeamPageEntranceType;
import com.obbetra.bora.ui.team.TeamActivity;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import io.reactivex.functions.Consumer;

public final class TeamEntranceTracker implements Consumer<ProfileResponse> {

    /**
     * Entry point used both to choose the event and to derive the entrance type; it may be null.
     */
    public final TeamActivity.EntryPoint entrance;
    public final TeamInfo team;

    public TeamEntranceTracker(TeamActivity.EntryPoint entrance, TeamInfo team) {
        this.entrance = entrance;
        this.team = team;
    }

    @Override
    public void accept(ProfileResponse it) {
        if (it.getTeam() == null && this.entrance == TeamActivity.EntryPoint.MY_PAGE) {
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.TEAM_JOIN_BUTTON_TOUCH, new EventParameter[0]);
        } else {
            EventLogger logger = EventLogger.INSTANCE;
            AnalyticsEvent event = AnalyticsEvent.TEAM_ENTER_MAIN_PAGE;
            EventParameter[] parameters = new EventParameter[2];
            TeamInfo team = this.team;
            // Without team info the team id parameter is 0.
            parameters[0] = new TeamId(team != null ? Long.valueOf(team.getTeamId()) : Long.valueOf(0L));
            TeamActivity.EntryPoint entrance = this.entrance;
            TeamPageEntranceType type;
            if (entrance != null) {
                // Follows the enum's ordinal order: ordinals 0, 1 and 4 each get their own type,
                // and 2 and 3 both become DEEP_LINK. Any other ordinal, or a null entry point,
                // leaves the type null, which is still placed in the parameter array. Example:
                // ordinal 3 with team id 42 logs TEAM_ENTER_MAIN_PAGE with TeamId(42) and
                // DEEP_LINK.
                switch (entrance.ordinal()) {
                    case 0:
                        type = TeamPageEntranceType.MY_PAGE;
                        break;
                    case 1:
                        type = TeamPageEntranceType.MINI_PROFILE;
                        break;
                    case 2:
                    case 3:
                        type = TeamPageEntranceType.DEEP_LINK;
                        break;
                    case 4:
                        type = TeamPageEntranceType.TEAM_INVITATION;
                        break;
                    default:
                        type = null;
                }
            } else {
                type = null;
            }

            parameters[1] = type;
            logger.logEventWithParams(event, parameters);
        }

    }
}
