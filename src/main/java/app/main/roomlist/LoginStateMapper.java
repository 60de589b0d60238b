/*
 * Maps each Unit trigger to the login manager's logged-in stream, discarding the trigger value.
 * The single instance holds no state.
 */
package app.main.roomlist;

import com.obbetra.bora.common.login.LoginManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class LoginStateMapper implements Function<Unit, Observable<Boolean>> {
    public static final LoginStateMapper INSTANCE = new LoginStateMapper();

    @Override
    public Observable<Boolean> apply(Unit it) {
        return LoginManager.INSTANCE.observeLoggedIn();
    }
}
