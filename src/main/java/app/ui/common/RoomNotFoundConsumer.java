/*
 * Side effect for the room-existence check. When the answer is false, it shows the room-not-found
 * toast using the context of the RoomRequestMapper behind the given JoinRoomMapper; a true answer
 * does nothing.
 */
package app.ui.common;

import com.obbetra.bora.R;

import io.reactivex.functions.Consumer;

public final class RoomNotFoundConsumer<T> implements Consumer {

    public final JoinRoomMapper joinMapper;

    public RoomNotFoundConsumer(JoinRoomMapper joinMapper) {
        this.joinMapper = joinMapper;
    }

    @Override
    public void accept(Object o) {
        if (!(Boolean) o) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(joinMapper.roomRequestMapper.context, R.string.error_join_room_room_not_found, 0);
        }
    }

}
