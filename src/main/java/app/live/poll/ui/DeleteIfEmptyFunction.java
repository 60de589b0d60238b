package app.live.poll.ui;

import com.galtedor.bora.api.client.model.PollInfo;

/**
 * Stores the closed poll in the view model, then deletes it if nobody took part. Otherwise no
 * delete request is made.
 */
public final class DeleteIfEmptyFunction<T, R> implements q3.a.d0.j_2 {
   public final ClosePollCallable source;

    public DeleteIfEmptyFunction(ClosePollCallable source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object it) {
        PollInfo poll = (PollInfo)it;
        if(poll == null) {
            j2.y.d.i.j("it");
            throw null;
        } else {
            // The poll is stored before the delete, so the view model shows it closed even if the
            // deletion fails.
            this.source.repository.setPoll(poll);
            // A closed poll nobody took part in is deleted right away.
            return poll.getTotalParticipantCount() == 0?this.source.repository.pollApi.deletePoll(this.source.pollId):q3.a.e0.e.a.j_2.f;
        }
    }
}
