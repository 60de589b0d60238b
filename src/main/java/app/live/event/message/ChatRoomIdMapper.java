/*
 * RxJava mapping function that casts each input to ChatRoomResponse and returns its id. Any other
 * input type fails with a ClassCastException.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.ChatRoomResponse;

import io.reactivex.functions.Function;

public final class ChatRoomIdMapper<T, R> implements Function<T, R> {
  public static final ChatRoomIdMapper INSTANCE = new ChatRoomIdMapper<>();

  @Override
  public Object apply(Object o) {
    ChatRoomResponse response = (ChatRoomResponse) o;
    return response.getId();
  }
}
