package app.live.event.message;

import androidx.lifecycle.ViewModel;

import com.galtedor.bora.api.client.service.ChatApi;

/**
 * The direct-message view model (AppComponent's view-model map builds it over the shared chat
 * client): screens open, check and create direct-message rooms through chatApi.
 */
public final class ChatRepository extends ViewModel {
    public final ChatApi chatApi;

    public ChatRepository(ChatApi chatApi) {
        this.chatApi = chatApi;
    }
}
