/*
 * Submits the user's vote for one option of the poll held by the view model, after checking
 * locally that the vote can be sent; a failed check throws PollErrorException instead of returning
 * a request.
 */
package app.live.poll.ui;

import com.galtedor.bora.api.client.model.PollInfo;
import com.galtedor.bora.api.client.model.PollParticipateRequest;

import java.util.concurrent.Callable;

public final class ParticipatePollCallable<V> implements Callable<io.reactivex.CompletableSource> {
    public final PollViewModel repository;
    public final long pollId;
    public final long participantId;
    public final int optionId;

    public ParticipatePollCallable(PollViewModel repository, long pollId, long participantId, int optionId) {
        super();
        this.repository = repository;
        this.pollId = pollId;
        this.participantId = participantId;
        this.optionId = optionId;
    }

    @Override
    public final io.reactivex.CompletableSource call() {
        PollInfo poll = this.repository.getPoll();
        // This check runs first: a missing poll, a different poll id or a closed poll all give
        // 210007, so a closed poll reports this code even when a vote is already recorded.
        if(poll == null || poll.getPollId() != this.pollId || this.repository.isClosed()) {
            throw new PollErrorException(210007);
        } else if(this.repository.getVoteOptionId() != null) {
            throw new PollErrorException(210003);
        } else {
            return this.repository.pollApi.participatePoll(this.participantId, new PollParticipateRequest(this.pollId, this.optionId));
        }
    }
}
