/*
 * Holds the live room and user API clients and a PagedListLoader. onCleared runs the base cleanup
 * first, then cancels the loader's pending work.
 */
package app.live.room;

import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.galtedor.bora.api.client.service.UserApi;

import app.data.PagedListLoader;
import app.rx.delegate.ObservableHost;
import kotlin.jvm.internal.Intrinsics;

public final class RoomFetchTask extends ObservableHost {
    /**
     * The constructor does not set this field. It must be assigned before onCleared runs, or
     * onCleared throws an uninitialized-property exception.
     */
    public PagedListLoader fetcher;
    public final LiveRoomApi liveRoomApi;
    public long lastFetchedAt;
    public final UserApi userApi;

    @Override
    public void onCleared() {
        super.onCleared();
        PagedListLoader loader = this.fetcher;
        if (loader != null) {
            loader.cancelPending();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fetcher");
            throw null;
        }
    }

    public RoomFetchTask(LiveRoomApi liveRoomApi, UserApi userApi) {
        super();
        Intrinsics.checkParameterIsNotNull(liveRoomApi, "liveRoomApi");
        Intrinsics.checkParameterIsNotNull(userApi, "userApi");
        this.liveRoomApi = liveRoomApi;
        this.userApi = userApi;
    }
}
