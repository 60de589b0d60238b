/*
 * Zero-argument function that calls the userInfoProvider of the given PlayerMessage each time and
 * casts the result to UserInfo. It stores no value itself, so each result reflects what that
 * function returns at the time of the call.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoProvider extends Lambda<UserInfo> implements Function0<UserInfo> {
  public final PlayerMessage playerMessage;

  @Override
  public UserInfo invoke() {
    return (UserInfo) this.playerMessage.userInfoProvider.invoke();
  }

  public UserInfoProvider(PlayerMessage playerMessage) {
    super(0);
    this.playerMessage = playerMessage;
  }
}
