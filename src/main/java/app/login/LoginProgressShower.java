package app.login;

import com.obbetra.bora.ui.login.LoginFragment;

/**
 * On subscribe, turns on the loading state in the fragment's binding. The disposable serves only
 * as the trigger.
 */
public final class LoginProgressShower<T> implements q3.a.d0.f {
   public final LoginFragment fragment;

   @Override
   public void accept(Object o) {
      q3.a.b0.c disposable = (q3.a.b0.c) o;
      LoginFragment.getBinding(this.fragment).setLoading(true);
   }


   public LoginProgressShower(LoginFragment fragment) {
      this.fragment = fragment;
   }
}
