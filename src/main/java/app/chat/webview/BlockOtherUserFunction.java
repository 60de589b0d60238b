/*
 * Turns a chat room and the current user's profile into the request that blocks the other
 * participant. It walks the room's users in order and picks the first one whose id differs from
 * the profile's user id. The block request for that id goes out through the view model's block
 * API.
 */
package app.chat.webview;

import com.galtedor.bora.api.client.model.ChatRoomResponse;
import com.galtedor.bora.api.client.model.ChatUserView;
import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.UserBlockRequest;

import java.util.Iterator;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class BlockOtherUserFunction<T, R> implements Function<Pair<ChatRoomResponse, ProfileResponse>, Completable> {
    public final DirectMessageSettingViewModel viewModel;

    public BlockOtherUserFunction(DirectMessageSettingViewModel directMessageSettingViewModel) {
        this.viewModel = directMessageSettingViewModel;
    }

    @Override
    public Completable apply(Pair<ChatRoomResponse, ProfileResponse> pair) {
        ChatRoomResponse component1 = pair.getFirst();
        ProfileResponse component2 = pair.getSecond();
        // the other participant is the first user who is not the current profile
        ChatUserView chatUserView = null;
        Iterator<ChatUserView> it = component1.getUsers().iterator();
        while (it.hasNext()) {
            ChatUserView next = it.next();
            if (next.getId() != component2.getUserId()) {
                chatUserView = next;
                break;
            }
        }
        // When the user list is empty or every user matches the profile, no block is sent; a
        // failed Completable with IllegalStateException goes down the stream instead of an
        // exception thrown from apply.
        return chatUserView != null ? this.viewModel.blockApi.requestUserBlock(new UserBlockRequest(chatUserView.getId())) : Completable.error(new IllegalStateException());
    }
}
