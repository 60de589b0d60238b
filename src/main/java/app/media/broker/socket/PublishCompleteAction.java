/*
 * Used as an Action that turns a stored publish answer into a completion event and then clears it.
 */
package app.media.broker.socket;

import app.data.optional.Optional;
import app.live.room.WebRtcManager;

import timber.log.Timber;

/**
 * Emits the stored publish answer data as a WebRTC completion, if publish stream info has been acquired, then clears it.
 */
public final class PublishCompleteAction implements io.reactivex.functions.Action {
    public final PublishStreamSource client;
    public final io.reactivex.subjects.BehaviorSubject resultSubject;

    @Override
    public final void run() {
      Thread.currentThread();
      // getValue is null when the subject has never held a value, and then no completion is
      // emitted.
      Optional data = (Optional) this.resultSubject.getValue();
      if (data != null) {
         // An empty Optional holds a null value, so only a stored answer yields a completion.
         MediaBrokerClient.StreamAnswer value = (MediaBrokerClient.StreamAnswer) data.value;
         if (value != null) {
            WebRtcManager.INSTANCE.emitCompletion(MediaBrokerClient.createPublishCompletion(this.client.getOwner(), value.getStreamId(), value.getToken()));
         }
      }
      io.reactivex.subjects.BehaviorSubject subject = this.resultSubject;
      // The subject is reset to empty even when nothing was emitted, so a second run cannot emit
      // the same answer again.
      subject.onNext(Optional.EMPTY);
    }

    public PublishCompleteAction(PublishStreamSource client, io.reactivex.subjects.BehaviorSubject resultSubject) {
      this.client = client;
      this.resultSubject = resultSubject;
    }
}
