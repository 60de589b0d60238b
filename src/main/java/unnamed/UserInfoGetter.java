/*
 * Supplies a UserInfo on demand from a ParticipantDisplay. Kind 0 reads the first provider and
 * kind 1 the second, and each invokes its provider again on every call and casts the result to
 * UserInfo. Any other kind throws.
 */
package unnamed;

import app.live.event.message.ParticipantDisplay;
import com.galtedor.bora.api.client.model.UserInfo;

import kotlin.jvm.internal.Lambda;

public final class UserInfoGetter extends Lambda<UserInfo> implements kotlin.jvm.functions.Function0<UserInfo> {
    public final int kind;
    public final Object target;

    public UserInfoGetter(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    public final UserInfo invoke() {
        int i = this.kind;
        if (i == 0) {
            return (UserInfo) ((ParticipantDisplay) this.target).userInfo1Provider.invoke();
        }
        if (i == 1) {
            return (UserInfo) ((ParticipantDisplay) this.target).userInfo2Provider.invoke();
        }
        throw null;
    }
}
