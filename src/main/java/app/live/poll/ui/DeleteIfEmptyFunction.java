/*
 * Follows a successful close request: it stores the returned PollInfo in the source's view model,
 * then either deletes the poll through the same API or completes at once.
 */
package app.live.poll.ui;

import com.galtedor.bora.api.client.model.PollInfo;

public final class DeleteIfEmptyFunction<T, R> implements io.reactivex.functions.Function<PollInfo, io.reactivex.CompletableSource> {
   public final ClosePollCallable source;

    public DeleteIfEmptyFunction(ClosePollCallable source) {
        this.source = source;
    }

    @Override
    public final io.reactivex.CompletableSource apply(PollInfo it) {
        PollInfo poll = (PollInfo)it;
        if(poll == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // The poll is stored before the choice, so the closed state is kept even when the
            // delete request follows.
            this.source.repository.setPoll(poll);
            // A closed poll nobody took part in is deleted right away.
            return poll.getTotalParticipantCount() == 0?this.source.repository.pollApi.deletePoll(this.source.pollId):io.reactivex.Completable.complete();
        }
    }
}
