/*
 * Runs as an RxJava completion action for LoginFragment. Kind 0 turns off the loading state on the
 * fragment's binding, and kind 1 calls onLoginFinished. Any other kind throws.
 */
package unnamed;

import com.obbetra.bora.ui.login.LoginFragment;

public final class LoginActionTask implements io.reactivex.functions.Action {
    public final int kind;
    public final Object target;

    public LoginActionTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        if (this.kind == 0) {
            ((LoginFragment) this.target).getBinding().setLoading(false);
        } else if (this.kind == 1) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            ((LoginFragment) this.target).onLoginFinished();
        } else {
            throw null;
        }
    }
}
