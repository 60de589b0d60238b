/*
 * Wraps one timeline item and checks its type when the wrapper is constructed.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ApplicantSummaryInfo;
import com.galtedor.bora.api.client.model.TeamActivityInfo;
import com.galtedor.bora.api.client.model.TeamInvitationInfo;

public final class TeamTimelineEntry {
    public final Object data;

    public TeamTimelineEntry(Object obj) {
        this.data = obj;
        // Only TeamActivityInfo, TeamInvitationInfo or ApplicantSummaryInfo pass. Anything else,
        // such as a String or null, throws IllegalArgumentException.
        boolean isSupported = obj instanceof TeamActivityInfo;
        if (isSupported) {
            isSupported = true;
        } else if (obj instanceof TeamInvitationInfo) {
            isSupported = true;
        } else {
            isSupported = obj instanceof ApplicantSummaryInfo;
        }
        if (!isSupported) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }
}
