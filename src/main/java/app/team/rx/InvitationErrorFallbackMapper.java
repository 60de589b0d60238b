/*
 * Maps any non-null invitation to a failed Single carrying the error given at construction, so a
 * successful refetch still ends in that error.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.TeamInvitationInfo;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class InvitationErrorFallbackMapper<T, R> implements Function {
    public final Throwable error;

    public InvitationErrorFallbackMapper(Throwable th) {
        this.error = th;
    }

    @Override
    public Object apply(Object obj) {
        // A null value fails the Kotlin null check instead of producing the error Single.
        if ((TeamInvitationInfo) obj == null) {
            Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
        return Single.error(this.error);
    }
}
