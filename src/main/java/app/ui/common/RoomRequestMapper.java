/*
 * Maps each navigation request to an Observable of the requests that should actually go ahead.
 * Non-exit requests, and exits without a confirmation message, pass through unchanged. An exit
 * with a confirmation message waits for one of two things: a confirming dialog answer, or a repeat
 * exit for the same room without a message. It then hands off to JoinRoomMapper, which may add a
 * join request.
 */
package app.ui.common;

import android.content.Context;

import app.dialog.Dialogs;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.MaybeFlatMapObservable;

public final class RoomRequestMapper<T, R> implements Function {

    /**
     * Its navigationRequests stream is watched for a repeat exit while the confirmation dialog is
     * open.
     */
    public final RoomNavigationViewModel repository;
    public final Context context;

    public RoomRequestMapper(RoomNavigationViewModel repository, Context context) {
        this.repository = repository;
        this.context = context;
    }


    @Override
    public Object apply(Object o) {
        RoomNavigationRequest request = (RoomNavigationRequest) o;
        Number messageRes;
        Observable pN;
        if (!(request instanceof RoomNavigationRequest.ExitRequest)) {
            pN = Observable.just(request);
        } else if ((messageRes = ((RoomNavigationRequest.ExitRequest) request).getConfirmMessageRes()) != null) {
            Context context = this.context;
            String string = context.getString(messageRes.intValue());
            // Only a true answer passes ValidFilter; any other answer leaves this Maybe empty.
            Maybe confirm = Dialogs.confirm$default(context, string, null, false, null, null, 60).filter(ValidFilter.INSTANCE);
            // Either the user confirms, or the same room is requested again without a confirmation message.
            ObjectHelper.requireNonNull(RoomNavigationRequest.ExitRequest.class, "clazz is null");
            Observable exitRequests = repository.navigationRequests.filter(Functions.isInstanceOf(RoomNavigationRequest.ExitRequest.class));
            ObjectHelper.requireNonNull(RoomNavigationRequest.ExitRequest.class, "clazz is null");
            Observable castRequests = exitRequests.map(Functions.castFunction(RoomNavigationRequest.ExitRequest.class));
            Maybe sameRoomRequest = castRequests.filter(new SameRoomFilter<>(this, request)).firstElement();
            // ambArray lets whichever source signals first win and disposes the other. If the
            // winner completes empty, nothing is emitted and the exit is dropped.
            Maybe confirmation = Maybe.ambArray(sameRoomRequest, confirm);
            JoinRoomMapper mapper = new JoinRoomMapper<>(this, request);
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            // JoinRoomMapper ignores the confirmation value itself; only the fact that it arrived
            // matters.
            pN = new MaybeFlatMapObservable<>(confirmation, mapper);
        } else {
            pN = Observable.just(request);
        }
        return pN;
    }

}
