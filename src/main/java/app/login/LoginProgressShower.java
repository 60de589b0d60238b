/*
 * Subscription hook that receives the Disposable and sets the fragment binding's loading flag, so
 * progress shows as soon as the login stream starts.
 */
package app.login;

import com.obbetra.bora.ui.login.LoginFragment;

public final class LoginProgressShower<T> implements io.reactivex.functions.Consumer<Object> {
   public final LoginFragment fragment;

   @Override
   public void accept(Object o) {
      io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
      this.fragment.getBinding().setLoading(true);
   }


   public LoginProgressShower(LoginFragment fragment) {
      this.fragment = fragment;
   }
}
