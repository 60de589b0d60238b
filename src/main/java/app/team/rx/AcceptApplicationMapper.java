/*
 * Maps an emitted team id to the team API call that accepts the stored applicant into that team,
 * so a team id stream can flatMap into the acceptance request.
 */
package app.team.rx;

import io.reactivex.functions.Function;

public final class AcceptApplicationMapper<T, R> implements Function<T, R> {
    public final TeamViewModel $vm;
    public final long $applicantId;

    @Override
    public Object apply(Object value) {
        // The cast throws ClassCastException if the upstream emits anything other than a Long.
        Long teamId = (Long) value;
        return $vm.teamApi.acceptTeamApplication(teamId, $applicantId);
    }

    public AcceptApplicationMapper(TeamViewModel vm, long applicantId) {
        this.$vm = vm;
        this.$applicantId = applicantId;
    }
}
