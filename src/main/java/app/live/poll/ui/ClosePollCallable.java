/*
 * Closes a poll on the server. An already closed poll is rejected with PollErrorException;
 * otherwise the close request runs on the io scheduler and its PollInfo goes to
 * DeleteIfEmptyFunction, which may delete the poll.
 */
package app.live.poll.ui;


import java.util.concurrent.Callable;

public final class ClosePollCallable<V> implements Callable<io.reactivex.CompletableSource> {
    public final PollViewModel repository;
    public final long pollId;

    public ClosePollCallable(PollViewModel repository, long pollId) {
        super();
        this.repository = repository;
        this.pollId = pollId;
    }

    @Override
    public final io.reactivex.CompletableSource call() {
        if(this.repository.isClosed()) {
            throw new PollErrorException(210006);
        }
        return this.repository.pollApi.closePoll(this.pollId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMapCompletable(new DeleteIfEmptyFunction<>(this));
    }
}
