/*
 * Callback that receives a room together with the fetcher type whose list it came from.
 */
package app.main.roomlist;

import androidx.annotation.NonNull;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

public interface RoomFetchListener {
    void onRoomAction(@NonNull LiveRoomInfo liveRoomInfo, @NonNull RoomListFetcher.FetcherType fetcherType);
}
