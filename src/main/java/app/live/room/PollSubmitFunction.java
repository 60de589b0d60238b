/*
 * Turns a poll vote into a stream, ignoring its input value. It sends the vote for optionIndex on
 * this poll and room while a progress dialog is shown. On success it emits the chosen option index
 * once and completes.
 */
package app.live.room;

import android.content.Context;

import app.live.poll.ui.PollViewModel;
import app.live.poll.ui.ParticipatePollCallable;
import app.dialog.Dialogs;

import com.galtedor.bora.api.client.model.PollInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class PollSubmitFunction<T, R> implements Function {
   public final LiveRoomFragment fragment;
   public final PollInfo poll;
   public final Integer optionIndex;
   public final Context context;

   public PollSubmitFunction(LiveRoomFragment fragment, PollInfo poll, Integer optionIndex, Context context) {
      this.fragment = fragment;
      this.poll = poll;
      this.optionIndex = optionIndex;
      this.context = context;
   }

   @Override
   public Object apply(Object value) {
      PollViewModel viewModel = LiveRoomFragment.pollViewModelOf(this.fragment);
      long roomId = this.fragment.getRoomArgs().roomInfo.getRoomId();
      long pollId = this.poll.getPollId();
      // Unboxing throws NullPointerException if optionIndex is null.
      int option = this.optionIndex;
      // defer builds the vote request only on subscription, so apply itself sends nothing.
      Completable vote = Completable.defer(new ParticipatePollCallable<>(viewModel, pollId, roomId, option));
      Observable progress = Dialogs.showProgressDefault(this.context, null, false, 2);
      // ambWith keeps whichever of the vote and the dialog terminates first.
      return vote.ambWith(progress.ignoreElements()).toSingleDefault(this.optionIndex).toObservable();
   }
}
