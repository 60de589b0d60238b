package app.live.event.message;

import com.galtedor.bora.api.client.model.CreateChatRoomResponse;

import io.reactivex.functions.Function;

/**
 * The id of a newly created chat room (createDMChatRoom's response).
 */
public final class ChatRoomIdMapper2<T, R> implements Function<CreateChatRoomResponse, String> {
  public static final ChatRoomIdMapper2 INSTANCE = new ChatRoomIdMapper2<>();

  @Override
  public String apply(CreateChatRoomResponse response) {
    return response.getId();
  }
}
