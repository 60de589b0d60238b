/*
 * Deletes a poll on the server once the view model reports it closed; an open poll throws
 * PollErrorException instead of returning a request.
 */
package app.live.poll.ui;

import java.util.concurrent.Callable;

public final class DeletePollCallable<V> implements Callable<io.reactivex.CompletableSource> {
    public final PollViewModel repository;
    public final long pollId;

    public DeletePollCallable(PollViewModel repository, long pollId) {
        super();
        this.repository = repository;
        this.pollId = pollId;
    }

    // Only a closed poll may be deleted.
    @Override
    public final io.reactivex.CompletableSource call() {
        if(!this.repository.isClosed()) {
            throw new PollErrorException(210005);
        } else {
            // The local poll is left as it is; only the server request is returned.
            return this.repository.pollApi.deletePoll(this.pollId);
        }
    }
}
