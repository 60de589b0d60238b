package app.live.event.message;

import com.galtedor.bora.api.client.service.ChatApi;

import javax.inject.Provider;

/**
 * Each get() builds a new ChatRepository over the chat client the component shares.
 */
public final class ChatRepositoryProvider implements Provider<ChatRepository> {
  public final Provider<ChatApi> chatApiProvider;

  public ChatRepositoryProvider(Provider<ChatApi> chatApiProvider) {
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public ChatRepository get() {
    return new ChatRepository(chatApiProvider.get());
  }
}
