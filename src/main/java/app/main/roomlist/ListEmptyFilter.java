/*
 * Decides whether the selected tab counts as refreshing for the view model's refreshing property.
 */
package app.main.roomlist;

import com.galtedor.bora.api.client.model.LiveRoomInfo;

import app.data.ResultState;
import io.reactivex.functions.Function;
import kotlin.Pair;

import java.util.List;

public final class ListEmptyFilter implements Function<Pair<ResultState, List<LiveRoomInfo>>, Boolean> {
    public static final ListEmptyFilter INSTANCE = new ListEmptyFilter();

    @Override
    public Boolean apply(Pair<ResultState, List<LiveRoomInfo>> stateAndRooms) {
        ResultState state = stateAndRooms.getFirst();
        List<LiveRoomInfo> rooms = stateAndRooms.getSecond();
        // && binds before ||. A Refreshing state yields true even with rooms present. A retryable
        // state yields true only when no rooms are loaded, so with three rooms it yields false.
        return state.retryable && rooms.isEmpty() || state instanceof ResultState.Refreshing;
    }
}
