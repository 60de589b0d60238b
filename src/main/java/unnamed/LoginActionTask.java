package unnamed;

import com.obbetra.bora.ui.login.LoginFragment;

/**
 * Kind 0 turns off the loading flag and kind 1 finishes login. Any other kind throws
 * NullPointerException.
 */
public final class LoginActionTask implements q3.a.d0.a {
    public final int kind;
    public final Object target;

    public LoginActionTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        if (this.kind == 0) {
            LoginFragment.getBinding((LoginFragment) this.target).setLoading(false);
        } else if (this.kind == 1) {
            w3.a.a.a_2 tree = w3.a.a.c;
            ((LoginFragment) this.target).onLoginFinished();
        } else {
            throw null;
        }
    }
}
