/*
 * Builds a new settings view model on each get call. It takes a chat API and a block API from
 * their own providers at that call rather than when the factory is constructed.
 */
package app.chat.webview;

import com.galtedor.bora.api.client.service.BlockApi;
import com.galtedor.bora.api.client.service.ChatApi;

import javax.inject.Provider;

public final class DirectMessageSettingViewModelFactory implements Provider<DirectMessageSettingViewModel> {
    public final Provider<BlockApi> blockApiProvider;
    public final Provider<ChatApi> chatApiProvider;

    public DirectMessageSettingViewModelFactory(Provider<ChatApi> chatApiProvider, Provider<BlockApi> blockApiProvider) {
        this.chatApiProvider = chatApiProvider;
        this.blockApiProvider = blockApiProvider;
    }

    @Override
    public DirectMessageSettingViewModel get() {
        ChatApi chatApi = this.chatApiProvider.get();
        BlockApi blockApi = this.blockApiProvider.get();
        return new DirectMessageSettingViewModel(chatApi, blockApi);
    }
}
