/*
 * Maps each room request to a Single that carries it out. Create builds its result lazily from a
 * callable. Join calls the enter API and turns both success and failure into a result. Exit calls
 * the leave API, ignores its failure and then builds the result. For join and exit, the work races
 * the first emission of a progress dialog through ambWith, so whichever source signals first
 * decides the outcome. The context field is used only to build that dialog and its message.
 */
package app.ui.common;

import android.content.Context;

import app.api.ApiService;
import app.live.room.EnterResponseMapper;
import app.live.room.RoomExitAction;
import app.live.room.RoomJoinConsumer;
import app.live.room.LiveRoomRepository2;
import app.dialog.Dialogs;

import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;
import com.obbetra.bora.ui.main.EnterFrom;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromSingle;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fans out and executes RoomNavigationRequest operations.
 */
public final class RoomNavigationMapper<T, R> implements Function {
  @Override public Object apply(Object input) {
    Single result;
    RoomNavigationRequest request = (RoomNavigationRequest) input;
    Intrinsics.checkNotNullParameter(request, "request");
    // Create needs no network call, and fromCallable defers RoomEnterSupplier until subscription.
    if (request instanceof RoomNavigationRequest.CreateRequest) {
      Single w = Single.fromCallable(new RoomEnterSupplier<>(request));
      Intrinsics.checkExpressionValueIsNotNull(w, "Single.fromCallable {\n  \u2026                        }");
      result = w;
    } else if (request instanceof RoomNavigationRequest.JoinRequest) {
      LiveRoomRepository2 store = LiveRoomRepository2.INSTANCE;
      long roomId = ((RoomNavigationRequest.JoinRequest) request).roomId;
      EnterFrom from = ((RoomNavigationRequest.JoinRequest) request).from;
      Intrinsics.checkNotNullParameter(from, "from");
      // The enter response is flatMapped, then moved onto the repository scheduler before
      // RoomJoinConsumer receives the success along with the room id and source.
      Single enter = ApiService.get(LiveRoomApi.class).enterLiveRoom(roomId).flatMap(new EnterResponseMapper<>(from))
          .observeOn(LiveRoomRepository2.scheduler)
          .doOnSuccess(new RoomJoinConsumer(roomId, from));
      Intrinsics.checkExpressionValueIsNotNull(enter, "ApiService.get(LiveRoomA\u2026d()\n                    }");
      // onErrorReturn turns any failure upstream, including one from the map, into an
      // ErrorResultMapper value, so this Single does not fail on API errors.
      Single y = enter.map(new EnterRoomInfoMapper<>(request)).onErrorReturn(
          new ErrorResultMapper<>(request));
      Context ctx = context;
      String string = ctx.getString(com.obbetra.bora.R.string.entering_the_room);
      Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.entering_the_room)");
      // ambWith subscribes to both sources and keeps whichever signals first; if the dialog
      // observable completes without emitting, firstOrError fails with NoSuchElementException.
      Single g = y.ambWith(Dialogs.showProgress(ctx, string, false).firstOrError());
      Intrinsics.checkExpressionValueIsNotNull(g, "LiveRoomRepository.obser\u2026 = false).firstOrError())");
      result = g;
    } else {
      // Any request subtype other than the three handled ones throws NoWhenBranchMatchedException.
      if (!(request instanceof RoomNavigationRequest.ExitRequest)) {
        throw new NoWhenBranchMatchedException();
      }
      LiveRoomRepository2 store = LiveRoomRepository2.INSTANCE;
      EnterRoomInfo enterRoomInfo = ((RoomNavigationRequest.ExitRequest) request).enterInfo;
      EntryOutcome reason = ((RoomNavigationRequest.ExitRequest) request).reason;
      Intrinsics.checkNotNullParameter(enterRoomInfo, "enterRoomInfo");
      Intrinsics.checkNotNullParameter(reason, "reason");
      // The timeout is applied after the switch to the repository scheduler, so the leave call is
      // abandoned after three seconds without a reply.
      Single leave = ApiService.get(LiveRoomApi.class)
          .leaveLiveRoom(enterRoomInfo.roomInfo.getRoomId())
          .observeOn(LiveRoomRepository2.scheduler)
          .timeout(3L, TimeUnit.SECONDS);
      // onErrorComplete swallows both a timeout and an API failure, so RoomExitAction runs whether
      // or not the server acknowledged the leave.
      Completable y2 = new CompletableFromSingle<>(leave).onErrorComplete().doOnComplete(new RoomExitAction(enterRoomInfo, reason));
      Intrinsics.checkExpressionValueIsNotNull(y2, "ApiService.get(LiveRoomA\u2026  }\n                    }");
      // andThen builds the exit result only after the exit action has completed.
      result = y2.andThen(Single.fromCallable(new RoomResultSupplier<>(request)))
          .ambWith(Dialogs.showProgressDefault(context, null, false, 2).firstOrError());
      Intrinsics.checkExpressionValueIsNotNull(result, "LiveRoomRepository.obser\u2026 = false).firstOrError())");
    }
    return result;
  }

  public final Context context;

  public RoomNavigationMapper(Context context) {
    this.context = context;
  }
}
