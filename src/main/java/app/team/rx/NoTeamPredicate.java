/*
 * Filter that passes a profile only when its team is null.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ProfileResponse;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class NoTeamPredicate<T> implements Predicate<ProfileResponse> {

    public static final NoTeamPredicate INSTANCE = new NoTeamPredicate<>();

    @Override
    public boolean test(ProfileResponse it) {
        if (it == null) {
            // A null profile fails the null check and throws.
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return it.getTeam() == null;
        }
    }
}
